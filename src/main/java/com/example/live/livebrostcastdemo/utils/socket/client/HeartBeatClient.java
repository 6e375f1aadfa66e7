/*
 * Keeps a TCP connection open from one background thread and writes a newline-ended JSON heartbeat
 * on it every five seconds, reconnecting five seconds after any failure until stopped. The
 * synchronized start and stop share the running flag and the current socket with the worker. stop
 * closes the socket and interrupts the thread so that a blocked connect, write or sleep ends at
 * once. Call setHost and setPort before start; the worker reads them on each connect.
 */
package com.example.live.livebrostcastdemo.utils.socket.client;

import android.util.Log;

import com.example.live.livebrostcastdemo.base.Constants;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

/**
 * 描述：主播直播时的TCP心跳客户端。后台线程连接 host:port，每隔5秒发送一行心跳
 * {"type":"heartbeat","userId":id}，断开后5秒重连，stop() 结束。
 */
public class HeartBeatClient {

    private static final String TAG = "HeartBeatClient";
    private static final int INTERVAL_MILLIS = 5000;
    private static final int CONNECT_TIMEOUT_MILLIS = 5000;

    private String host;
    private int port;
    /**
     * Checked by both loops and cleared only by stop.
     */
    private volatile boolean running;
    /**
     * Published before connect so stop can close a socket that is still connecting.
     */
    private volatile Socket socket;
    /**
     * Guarded by the instance lock through start and stop.
     */
    private Thread worker;

    public void setHost(String host) {
        this.host = host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * 启动心跳线程，等到线程开始运行后返回
     */
    public synchronized void start() throws InterruptedException {
        if (running) {
            return;
        }
        // Set before the thread starts so the loop does not exit at once.
        running = true;
        final CountDownLatch started = new CountDownLatch(1);
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                started.countDown();
                loop();
            }
        }, TAG);
        // A daemon thread does not keep the process alive.
        worker.setDaemon(true);
        worker.start();
        // Returns once run has begun, not once the socket is connected.
        started.await();
    }

    private void loop() {
        while (running) {
            try {
                Socket s = new Socket();
                socket = s;
                s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MILLIS);
                OutputStream out = s.getOutputStream();
                while (running) {
                    // Constants.UserId is read on each beat and inserted unquoted, e.g. 42 gives
                    // {"type":"heartbeat","userId":42} followed by a newline.
                    String beat = "{\"type\":\"heartbeat\",\"userId\":" + Constants.UserId + "}\n";
                    out.write(beat.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    Thread.sleep(INTERVAL_MILLIS);
                }
            } catch (InterruptedException e) {
                break;
            } catch (IOException e) {
                // Connect timeouts, refused connections and write errors all land here; the socket
                // is closed and a retry follows after the wait below.
                Log.e(TAG, "心跳连接断开: " + e.getMessage());
            } finally {
                closeSocket();
            }
            // A socket closed by stop shows up as an IOException, so the flag is checked again
            // before waiting.
            if (!running) {
                break;
            }
            try {
                Thread.sleep(INTERVAL_MILLIS);
            } catch (InterruptedException e) {
                break;
            }
        }
    }

    private void closeSocket() {
        // The field is read and cleared first, so a later call finds nothing to close.
        Socket s = socket;
        socket = null;
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 停止心跳并断开连接
     */
    public synchronized void stop() {
        // Cleared first so the loop does not reconnect after the socket is closed.
        running = false;
        closeSocket();
        if (worker != null) {
            worker.interrupt();
            // A later start builds a new thread.
            worker = null;
        }
    }
}
