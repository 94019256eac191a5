/*
 * Chat message that is also a Command, so it inherits every Command field and equals another
 * Message by detectionId alone.
 */
package websocket.bean;

public class Message extends  Command  implements java.io.Serializable {

     public String id;
     public boolean me;
     public String avatar;
     public String name;
     public long time;
     public String content;
     public String type;
     public String from;
     /**
      * TEXT, IMAGE, AUDIO and ALL are static but not final, so assigning one changes it for every
      * user; AUDIO holds voice.
      */
     public static String TEXT ="text";
     public static String IMAGE ="image";
     public static String AUDIO ="voice";
     public String to;
      public boolean map;

     public static String ALL="ALL";

     public String url;
     public String receiverJSON;
}
