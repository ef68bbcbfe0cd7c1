package unnamed;

public class TypedParameter {
    public Class<?> returnType;
    public Class<?> paramType;
    public String name;
    public String label;
    public int index;
}
