package unnamed;

public class TypedParameter {
    public Class<?> loaderFactoryClass;
    public Class<?> paramType;
    public String name;
    public String label;
    public int index;
}
