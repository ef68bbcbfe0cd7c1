package unnamed;

/**
 * A value a ValueSet computes when it is read (ValueSetBuilder.ValueSetImpl unwraps it).
 */
public interface ValueGetter {
    Object get();
}
