/*
 * Shared constants: the server base and endpoint paths, the upload URL, the paging size, storage
 * directories, and string codes for chat message types, push types, friend status, target types
 * and sex. BASE_STORAGE and AUDIO_DIR are not final, and KApplication assigns them at startup.
 */
package weldevo.cn;

public class Constant {
    /**
     * No trailing slash. Every PATH value starts with "/", so plain concatenation builds the full
     * URL.
     * The system property "ride.server" (e.g. "http://127.0.0.1:8080") points it, the chat socket
     * and the uploads at another server.
     */
    public static final String BASE_URL = System.getProperty("ride.server", "https://www.ride-service.example");
    /**
     * Common prefix of most PATH entries; LAOCASHNOTIFY below sits under a different root.
     */
    public static final String BASE_PATH = "/shequ/index.php/Page/Wx";

    public static class PATH {
        public static final String login = "/shequ/index.php/Page/Wx/laos_car_query_account_password";
        public static final String GetUserInfo = "/shequ/index.php/Page/Wx/laos_getme4Wx_new";
        public static final String saveUserInfo = "/shequ/index.php/Page/Wx/saveme4wx_laos4driver";
        /**
         * GET_LIFT_ORDER below holds this same path.
         */
        public static final String GET_TRAVEL_LIST = "/shequ/index.php/Page/Wx/laos_travel_list4driver";

        public static final String UPDATE_POSITION = "/shequ/index.php/Page/Wx/laos_update_car_position";
        public static final String joinGroup = "/shequ/index.php/Page/Wx/join_group";
        public static final String GET_ALL_POLICE = "/shequ/index.php/Page/Wx/laos_all_police";
        public static final String laos_feedback = "/shequ/index.php/Page/Wx/laos_feedback";
        public static final String laos_request_user_auth = "/shequ/index.php/Page/Wx/laos_request_user_auth";

        public static final String laos_unregist = "/shequ/index.php/Page/Wx/laos_unregist";
        public static final String get_laos_price_init = "/shequ/index.php/Page/Wx/get_laos_price_init";
        public static final String CREATE_ORDER = "/shequ/index.php/Page/Wx/laos_fabulinghuo";
        public static final String GET_LIFT_ORDER = "/shequ/index.php/Page/Wx/laos_travel_list4driver";
        public static final String START_LIFT_ORDER = "/shequ/index.php/Page/Wx/laos_travel_fache";
        public static final String UPDATE_ORDER_STATUS = "/shequ/index.php/Page/Wx/laos_update_order_status";
        public static final String CANCEL_LIFT_ORDER = "/shequ/index.php/Page/Wx/laos_travel_cancel";
        public static final String SAVE_LIFT_ORDER = "/shequ/index.php/Page/Wx/laos_save_pinche";

        public static final String LAOCASHNOTIFY = "/wss/jcy/laoCashNotify";


    }


    /**
     * Built once when the class loads from BASE_URL, so it reflects the ride.server property only
     * if that property is set before Constant is first touched.
     */
    public static final String UPLOAD_FILE_URL = BASE_URL + BASE_PATH + "/uploadPhotos";

    public static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Null until KApplication's IO-thread task sets it to the app's external files directory; code
     * that reads it before then gets null.
     */
    public static String BASE_STORAGE;
    /**
     * Holds this initial value only until KApplication replaces it with BASE_STORAGE + "/.voice"
     * on an IO thread.
     */
    public static String AUDIO_DIR = Constant.BASE_STORAGE + "/laoscar/.audio";
    public static String PICTURE_DIR = "sdcard/wechat_/pictures/";
    public static final String SP_NAME = "";

    public static final String MSG_TYPE_TEXT = "text";
    public static final String MSG_TYPE_VOICE = "voice";
    public static final String MSG_TYPE_IMAGE = "image";
    public static final String MSG_TYPE_LOCATION = "location";
    public static final String MSG_TYPE_CUSTOM = "custom";

    public static final String MSG_TYPE_SYSTEM = "eventNotification";

    public static final String PUSH_SERVICE_TYPE_ADD_FRIENDS_APPLY = "ADD_FRIENDS_APPLY";
    public static final String PUSH_SERVICE_TYPE_ADD_FRIENDS_ACCEPT= "ADD_FRIENDS_ACCEPT";

    /**
     * These are string flags, not booleans: "1" marks a friend or an accepted request, and "0"
     * marks not a friend.
     */
    public static final String IS_FRIEND = "1";
    public static final String IS_NOT_FRIEND = "0";
    public static final String FRIEND_APPLY_STATUS_ACCEPT="1";
    public static final String TARGET_TYPE_SINGLE = "single";
    public static final String TARGET_TYPE_GROUP = "group";
    public static final String TARGET_TYPE_CHATROOM = "chatroom";

    public static final String USER_SEX_FEMALE = "2";
    public static final String USER_SEX_MALE="1";
}
