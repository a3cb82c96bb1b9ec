/*
 * A list of Request objects that travel as one package tagged with a user id. A receiver handles
 * each request in list order.
 */
package norneLio.kryoclient.request;

import java.util.ArrayList;

public class RequestPackage extends ArrayList<Request> {

    private static final long serialVersionUID = 1L;
    private int user;

    public RequestPackage(int user) {
        this.user = user;
    }

    // Needed for Kryo serialize.
    public RequestPackage() {
    }

    public int getUser() {
        return user;
    }

    public void setUser(int user) {
        this.user = user;
    }

    /**
     * Only delegates to ArrayList, so duplicates and null are added like any list.
     */
    public boolean add(Request request) {
        return super.add(request);
    }


    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
