/*
 * Provides three constructors that forward an optional code and message to ValueHolder3.
 */
package unnamed;

public class CodedException extends ValueHolder3 {

    public static final int DEFAULT_CODE = 0;

    public CodedException(){
    }
    public CodedException(int code){
        super(code);
    }
    public CodedException(int code, String msg){
        super(code, msg);
    }


}
