package cn.uc.paysdk.face.commons;

/**
 * Stand-in for the UC pay SDK (no billing service can be reached here).
 * type 100 answers the pay service's init, 101 a payment; data is the order as JSON.
 */
public class Response {
    private final int type;
    private final String data;
    private String message;

    public Response(int type, String data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
