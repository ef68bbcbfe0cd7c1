/*
 * Immutable pairing of an int key with a value of any type, with equality and hashing over both
 * parts.
 */
package unnamed;

public final class IntPair<T> {

  private final int key;
  private final T value;

  public IntPair(int key, T value) {


    this.key = key;
    this.value = value;
  }

  public T getValue() {

    return value;
  }

  @Override
  public boolean equals(Object obj) {

    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    // This is an exact class match rather than instanceof, so only IntPair instances can compare
    // equal.
    if (IntPair.class != obj.getClass()) {
      return false;
    }
    final IntPair<?> other = (IntPair<?>) obj;
    if (this.key != other.key) {
      return false;
    }
    // Values match when they are the same reference or when equals says so. A null value matches
    // only another null.
    if (this.value != other.value && (this.value == null || !this.value.equals(other.value))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {

    // For example, key 1 with a null value gives 97*7+1 = 680, then 97*680+0 = 65960.
    int hash = 7;
    hash = 97 * hash + this.key;
    hash = 97 * hash + (this.value != null ? this.value.hashCode() : 0);
    return hash;
  }

  public int getKey() {

    return key;
  }

  @Override
  public String toString() {

    return "IntPair[" + key + ", " + value + "]";
  }

}
