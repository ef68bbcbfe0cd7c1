/*
 * Mutable holder that groups two classes, a name, a label and an int code.
 */
package unnamed;

public class TypedParameter {
    public Class<?> loaderFactoryClass;
    public Class<?> initializerClass;
    public String name;
    public String label;
    public int targetCode;
}
