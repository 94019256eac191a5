/*
 * Runs one shared WebSocket client with a thread for each direction. send() only queues strings;
 * the send thread connects, then takes each queued string and writes it, reconnecting and
 * rejoining when the socket is closed. The client's onMessage queues raw frames, and the receive
 * thread parses them with Gson and hands each command to every listener whose filter accepts it.
 * start() also sets up a heartbeat once the openid arrives. Callers get the instance, add
 * listeners, call start() and then join() so JOIN can be resent after a reconnect.
 */
package weldevo.cn.io.impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

import websocket.bean.Message;

import weldevo.cn.factory.impl.Factory;
import weldevo.cn.io.Command;
import weldevo.cn.io.IWeldevoIO;
import weldevo.cn.model.User;
import weldevo.cn.utils.LogUtils;

public class WebSocketIo implements IWeldevoIO {
    public static final String TAG = "WebSocket";
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    public static volatile WebSocketIo webSocketIo;
    /**
     * A concurrent queue lets listeners be added or removed while the receive thread iterates it;
     * its weakly consistent iterator never throws ConcurrentModificationException.
     */
    ConcurrentLinkedQueue<OnReceive> receives = new ConcurrentLinkedQueue<>();
    /**
     * Strings leave in the order they arrive. The queues are unbounded, so add never blocks.
     */
    BlockingQueue<String> sendqueue = new LinkedBlockingQueue<>();
    /**
     * Filled on the client's callback thread and drained by the receive thread, so parsing and
     * listener work never run on the socket's own thread.
     */
    BlockingQueue<String> recevqueue = new LinkedBlockingQueue<>();
    WebSocketClient webSocket;
    Thread sendThread;
    Thread receiveThread;
    /**
     * The application context is kept, so the singleton holds no Activity.
     */
    Context context;
    /**
     * The user from the last join(); the send thread reuses it to queue JOIN again after a
     * reconnect, and it is null until join() is called.
     */
    User u;

    private WebSocketIo(Context context) {
        this.context = context.getApplicationContext();
        try {
            String server = System.getProperty("ride.server");
            URI uri = URI.create(server == null ? "wss://www.chat-service.example/wss/jcy/websocket/chat" : server.replaceFirst("^http", "ws") + "/wss/jcy/websocket/chat");
            webSocket = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    Log.d(TAG, " onOpen:");
                }

                @Override
                public void onMessage(String message) {
                    try {
                        Log.d("WebSocket", " onMessage:" + message);
                        // The queue is unbounded, so put never waits here and the callback returns
                        // at once.
                        recevqueue.put(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    Log.d("websocket", " onClose");
                }

                @Override
                public void onError(Exception ex) {
                    Log.d("websocket", " onError:" + ex.getMessage());
                }
            };

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void start() {
        // A new send thread is made only when none is alive, so repeated start() calls never run
        // two send loops at once.
        if (sendThread == null || !sendThread.isAlive()) {
            sendThread = new Thread() {
                @Override
                public void run() {
                    try {
                        // The connect runs on the send thread before anything is taken. If it
                        // fails, the loop still runs, and the first send that hits a closed socket
                        // tries reconnectBlocking. A client that has connected before, as after
                        // stop() or reconnect(), can't connect again, so it reconnects instead.
                        if (webSocket.getReadyState() == ReadyState.NOT_YET_CONNECTED ? webSocket.connectBlocking() : webSocket.reconnectBlocking()) {
                            Log.e("connectBlocking", "连接成功");

                        } else {
                            Log.e("connectBlocking", "连接失败");

                        }
                        // interrupted() reads and clears the flag; an interrupt while take() waits
                        // throws InterruptedException, which leaves the loop through the outer
                        // catch and ends the thread.
                        while (!interrupted()) {
                            LogUtils.d(TAG, "sendqueue :" + sendqueue.size());
                            String message = sendqueue.take();
                            LogUtils.d(TAG, "Send :" + message);
                            try {
                                webSocket.send(message);

                            } catch (WebsocketNotConnectedException e1) {
                                //重连
                                if (webSocket.reconnectBlocking()) {
                                    Log.e("connectBlocking", "连接成功");
                                    send(Command.createJoin(u));
                                } else {
                                    Log.e("connectBlocking", "连接失败");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
            sendThread.start();
        }
        if (receiveThread == null || !receiveThread.isAlive()) {
            receiveThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    Gson gson = new Gson();
                    while (!interrupted()) {
                        try {
                            String message = recevqueue.take();
                            LogUtils.d(TAG, "ReceiveMessage :" + message);
                            try {
                                // Every message is parsed as websocket.bean.Message, so handlers
                                // can cast to that subtype. Malformed JSON, an empty frame or a
                                // listener's failure drops that message without a log, and the
                                // thread goes on with the next.
                                websocket.bean.Command command = gson.fromJson(message, Message.class);
                                // When the frame lists detections, detectionId is set from the
                                // first one, so detections with ids 7 and 9 give detectionId 7;
                                // otherwise detectionId keeps the parsed value.
                                if (command.detections != null && command.detections.length > 0) {
                                    command.detectionId = command.detections[0].id;
                                }
                                onReceiveMessage(command);
                            } catch (RuntimeException e) {
                            }

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            };
            receiveThread.start();
        }

        // Heartbeat: once the openid arrives, ONHEAR is queued 30 s later and then every 10 s. A
        // new start() replaces the heartbeat of the one before.
        Factory.getFactory().getBusiness(context).getOpenid().subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The heartbeat frame is built once per openid, with the id placed straight into
                // the JSON text.
                final String ONHEART = "{\"peopleId\":\"" + s + "\",\"cmd\":\"ONHEAR\"}";
                Observable.interval(30, 10, TimeUnit.SECONDS).take(Integer.MAX_VALUE).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // headMsgDisposable is also disposed by reconnect(), which stops the
                        // heartbeat before start() sets up a new one.
                        if (headMsgDisposable != null) {
                            headMsgDisposable.dispose();
                        }
                        headMsgDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        send(ONHEART);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
        });


    }

    Disposable headMsgDisposable;

    /**
     * Tears down the connection on a new thread, then calls start(): the socket is closed, the
     * heartbeat disposed, the send thread interrupted and set to null so start() makes a fresh
     * one, and queued sends are dropped. The receive thread is left alone and is reused because it
     * is still alive.
     */
    private void reconnect() {
        new Thread() {
            @Override
            public void run() {
                super.run();

                if (webSocket != null) {
                    webSocket.close();

                }
                if (headMsgDisposable != null) {
                    headMsgDisposable.dispose();
                }
                if (sendThread != null) {
                    sendThread.interrupt();
                    sendThread = null;
                    sendqueue.clear();
                }
                start();
            }
        }.start();

    }

    /**
     * Runs on the receive thread; a listener that throws stops delivery of that command to the
     * listeners after it.
     */
    private void onReceiveMessage(websocket.bean.Command command) {
        for (OnReceive receive : receives) {
            if (receive.filter(command)) {
                receive.onReceive(command);
            }
        }
    }


    /**
     * Only the context passed on the first call is used; later calls return the same instance and
     * ignore their argument.
     */
    public static WebSocketIo getInstance(Context context) {
        if (webSocketIo == null) {
            synchronized (WebSocketIo.class) {
                if (webSocketIo == null) {
                    webSocketIo = new WebSocketIo(context);
                }
            }
        }
        return webSocketIo;
    }

    @Override
    public void send(String str) {
        // Callable from any thread; strings wait in the queue until the send thread takes them, so
        // frames queued before start() go out after the connect.
        sendqueue.add(str);
    }

    @Override
    public void join(User u) {
        // The user is stored before JOIN is queued so the send thread can rejoin with it after a
        // reconnect.
        this.u = u;
        Log.d(TAG, " join:" + u.toString());
        send(Command.createJoin(u));
    }

    /**
     * Drops pending sends and every listener. The socket and threads are left to stop(), and the
     * queue stays for later sends.
     */
    @Override
    public void release() {
        if (sendqueue != null) {
            sendqueue.clear();
        }
        receives.clear();
    }


    /**
     * Interrupting the send thread ends its loop at the next take(); the receive thread and the
     * heartbeat keep running, and the heartbeat keeps adding to the send queue.
     */
    public void stop() {
        if (sendThread != null) {
            sendThread.interrupt();
        }
        if (webSocket != null) {
            webSocket.close();
        }

    }


    public void addReceiveListener(OnReceive receive) {
        // The queue accepts duplicates, so a listener added twice is called twice per command and
        // removeListender removes only one copy.
        receives.add(receive);
    }

    @Override
    public void removeListender(OnReceive recevive) {
        receives.remove(recevive);
    }
}
