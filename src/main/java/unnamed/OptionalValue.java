/*
 * Wraps a possibly absent value, with null meaning empty. It offers presence checks, conditional
 * callbacks, mapping, filtering, casting, conversion to primitive optionals or a stream, and
 * fallbacks. Empty results from empty() and ofNullable share the single EMPTY instance. Methods
 * that build a new optional from a computed value route it through ofNullable, so a null result
 * becomes empty rather than a wrapped null.
 */
package unnamed;

import com.annimon.stream.OptionalDouble;
import com.annimon.stream.OptionalInt;
import com.annimon.stream.OptionalLong;
import com.annimon.stream.Stream;

import java.util.NoSuchElementException;

public class OptionalValue<T> {
  private static final OptionalValue<?> EMPTY = new OptionalValue<>();

  private final T value;

  private OptionalValue() {
    this.value = null;
  }

  public static <T> OptionalValue<T> empty() {
    // The unchecked cast cannot cause a type mismatch at use, because EMPTY holds no value.
    @SuppressWarnings("unchecked") final OptionalValue<T> t = (OptionalValue<T>) EMPTY;
    return t;
  }

  private OptionalValue(T value) {
    this.value = Preconditions.checkNotNull(value);
  }

  public static <T> OptionalValue<T> of(T value) {
    return new OptionalValue<T>(value);
  }

  public static <T> OptionalValue<T> ofNullable(T value) {
    return value == null ? empty() : of(value);
  }

  public void ifPresent(ThrowingConsumer<? super T> consumer) {
    if (value != null) {
      consumer.accept(value);
    }
  }

  /**
   * Runs the consumer only when present and returns this, so it can sit inside a call chain.
   */
  public OptionalValue<T> peek(ThrowingConsumer<? super T> consumer) {
    ifPresent(consumer);
    return this;
  }

  public boolean isPresent() {
    return value != null;
  }

  public boolean isEmpty() {
    return value == null;
  }

  public void ifPresentOrElse(ThrowingConsumer<? super T> consumer, Runnable runnable) {
    if (value != null) {
      consumer.accept(value);
    } else {
      runnable.run();
    }
  }

  /**
   * Runs the action only when empty and returns this for chaining.
   */
  public OptionalValue<T> ifEmpty(Runnable runnable) {
    if (value == null) {
      runnable.run();
    }
    return this;
  }

  public T get() {
    return getOrThrow();
  }

  public T getOrThrow() {
    if (value == null) {
      throw new NoSuchElementException("No value present");
    }
    return value;
  }

  public OptionalValue<T> or(SafeSupplier<OptionalValue<T>> other) {
    // The supplier is consulted only when this optional is empty.
    if (isPresent()) return this;

    Preconditions.checkNotNull(other);
    return Preconditions.checkNotNull(other.get());
  }

  public <U> OptionalValue<U> map(Transformer<? super T, ? extends U> transform) {
    if (!isPresent()) return empty();
    // A transform returning null yields empty; for example mapping a present string to null gives
    // Optional.empty.
    return ofNullable(transform.apply(value));
  }

  public <U> OptionalValue<U> flatMap(Transformer<? super T, OptionalValue<U>> transform) {
    if (!isPresent()) return empty();
    // Unlike map, the transform's own optional is returned rather than being wrapped again.
    return Preconditions.checkNotNull(transform.apply(value));
  }

  public OptionalValue<T> negate(ObjectPredicate<? super T> predicate) {
    return filter(ObjectPredicate.Predicates.not(predicate));
  }

  public OptionalValue<T> filter(ObjectPredicate<? super T> predicate) {
    // An empty optional is returned unchanged and the predicate is never called on it.
    if (!isPresent()) return this;
    else return predicate.test(value) ? this : empty();
  }

  @SuppressWarnings("unchecked")
  public <R> OptionalValue<R> cast(Class<R> clazz) {
    Preconditions.checkNotNull(clazz);
    if (!isPresent()) {
      return empty();
    }
    // A present value of another class becomes empty instead of raising ClassCastException; for
    // example casting Optional[a] holding a String to Integer gives empty.
    return ofNullable(clazz.isInstance(value) ? (R) value : null);
  }

  public OptionalInt mapToInt(Scorer<? super T> mapper) {
    if (!isPresent()) {
      return OptionalInt.empty();
    }
    // The mapper's primitive result is wrapped as present, because a primitive cannot signal
    // absence through null.
    return OptionalInt.of(mapper.score(value));
  }


  public OptionalLong mapToLong(LongConverter<? super T> mapper) {
    if (!isPresent()) {
      return OptionalLong.empty();
    }
    return OptionalLong.of(mapper.toLong(value));
  }

  public OptionalDouble mapToDouble(DoubleMapper<? super T> mapper) {
    if (!isPresent()) {
      return OptionalDouble.empty();
    }
    return OptionalDouble.of(mapper.mapToDouble(value));
  }

  public OptionalBoolean mapToBoolean(Filter2<? super T> mapper) {
    if (!isPresent()) {
      return OptionalBoolean.empty();
    }
    return OptionalBoolean.fromBoolean(mapper.accepts(value));
  }

  public Stream<T> toStream() {
    if (!isPresent()) {
      return Stream.empty();
    }
    return Stream.of(value);
  }


  public T orElseValue(T other) {
    return value != null ? value : other;
  }

  public T orElseGet(SafeSupplier<? extends T> other) {
    // The supplier runs only when empty, so a costly default is computed lazily.
    return value != null ? value : other.get();
  }

  public <X extends Throwable> T orElseThrow(SafeSupplier<? extends X> exceptionSupplier) throws X {
    if (value != null) {
      return value;
    } else {
      // The supplier runs only in the empty case, and its exception is thrown.
      throw exceptionSupplier.get();
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof OptionalValue)) {
      return false;
    }

    OptionalValue<?> other = (OptionalValue<?>) obj;
    // Equality compares the contained values, so an optional never equals an object of another
    // class.
    return Preconditions.equal(value, other.value);
  }

  @Override
  public int hashCode() {
    return Preconditions.hash(value);
  }

  @Override
  public String toString() {
    return value != null
        ? String.format("Optional[%s]", value)
        : "Optional.empty";
  }

  public <R> R transform(Transformer<OptionalValue<T>, R> mapper) {
    Preconditions.checkNotNull(mapper);
    // Hands the whole optional to a function, so custom operations can be applied inside a chain.
    return mapper.apply(this);
  }
}
