/*
 * Keeps a short-lived stock of already connected sockets to one address, so a caller can take a
 * connection without waiting for connect. The constructor starts a background thread that connects
 * up to MAX_PP_SOCK_NUM sockets and pushes them on a shared stack. It then sleeps CLEAR_TIMEOUT
 * ms, closes whatever was not taken, and repeats while DMFLAG is true. getSocket pops one and
 * interrupts the worker, which cuts the sleep short so the rest are closed and fresh ones are
 * connected.
 */
package com.lordara.android.sfilter.client;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Stack;

@Deprecated
public class PrepareSocketPool {

    boolean DMFLAG = false;
    int MAX_PP_SOCK_NUM = 1;
    int CLEAR_TIMEOUT = 5000;
    InetSocketAddress inetSockAddr = null;
    int connectTimeout = 0;

    Stack<Socket> socksObjStack = null;
    Thread workerThread = null;

    public PrepareSocketPool(InetSocketAddress inetSockAddr, int connectTimeout) {
        this.inetSockAddr = inetSockAddr;
        this.connectTimeout = connectTimeout;
        this.socksObjStack = new Stack<Socket>();
        DMFLAG = true;
        this.workerThread = getPrepareWorker();
        this.workerThread.start();
    }
    /**
     * @return Thread
     */
    Thread getPrepareWorker() {
        Thread t = new Thread() {
            public void run() {
                while (DMFLAG) {
                    for (int i = 0; i < MAX_PP_SOCK_NUM; i++) {
                        try {
                            Socket s = new Socket();
                            // Binding to port 0 lets the system pick a free local port.
                            s.bind(new InetSocketAddress(0));
                            s.connect(inetSockAddr, connectTimeout);
                            socksObjStack.push(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        Thread.sleep(CLEAR_TIMEOUT);
                        while (socksObjStack.size() > 0) {
                            socksObjStack.pop().close();
                        }
                    } catch (InterruptedException e) {
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } // while (DMFLAG) {
            }

        };
        return t;
    }

    /**
     *
     * @return Socket
     * @throws IOException
     */
    public Socket getSocket() throws IOException {

        Socket sock = null;

        try {
            // Popping an empty stack throws EmptyStackException, which is caught so the method
            // returns null.
            sock = socksObjStack.pop();
        } catch (Exception e) {
        }

        if (sock != null) {
            workerThread.interrupt();
        }
        return sock;
    }
}
