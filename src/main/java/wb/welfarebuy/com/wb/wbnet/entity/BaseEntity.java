package wb.welfarebuy.com.wb.wbnet.entity;

/**
 * Reply envelope of every endpoint. status "1001" is success, "-1" an invalid token; rst holds the
 * payload; extendRst is mostly an image base URL string, but an object or a state code on some replies.
 */
public class BaseEntity<T> {
    private String status;
    private String msg;
    private T rst;
    private Object extendRst;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getRst() {
        return rst;
    }

    public Object getExtendRst() {
        return extendRst;
    }
}
