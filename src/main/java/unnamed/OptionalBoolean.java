package unnamed;

import com.annimon.stream.function.BooleanSupplier;

import java.util.NoSuchElementException;

/**
 * 一个容器对象，可能包含也可能不包含一个非空的{@code boolean}值如果存在一个值， {@code
 * isPresent()}会返回{@code true}，并且调用{@code getAsBoolean()}函数会返回这个值，否则值不存在。
 *
 * <p>This class is modelled after {@link java.util.Optional}, but is specialized for
 * {@code boolean} values.
 *
 */
public final class OptionalBoolean {
    /**
     * Common instance for {@code empty()}.
     */
    private static final OptionalBoolean EMPTY = new OptionalBoolean();

    /**
     * Common instance to be returned by {@link #fromBoolean} for performance.
     */
    private static final OptionalBoolean TRUE = new OptionalBoolean(true);

    /**
     * Common instance to be returned by {@link #fromBoolean} for performance.
     */
    private static final OptionalBoolean FALSE = new OptionalBoolean(false);

    /**
     * If true then the value is present, otherwise indicates no value is present
     */
    private final boolean isPresent;
    private final boolean value;

    /**
     * Construct an empty instance.
     *
     * @implNote generally only one empty instance, {@link OptionalBoolean#EMPTY}, should exist per
     * VM.
     */
    private OptionalBoolean() {
        this.isPresent = false;
        this.value = false;
    }

    /**
     * Returns an {@code OptionalBoolean} with the specified present value, or an empty {@code
     * OptionalBoolean} if the value is {@code null}.
     *
     * @param value the value, which may be {@code null}
     * @return an {@code OptionalBoolean} with a present value if the specified value is non-null,
     * otherwise an empty {@code OptionalBoolean}
     */
    public static OptionalBoolean of(Boolean value) {
        return (value == null) ? OptionalBoolean.EMPTY : OptionalBoolean.fromBoolean(value);
    }

    /**
     * Returns an empty {@code OptionalBoolean} instance.  No value is present for this
     * OptionalBoolean.
     *
     * @return an empty {@code OptionalBoolean}.
     */
    public static OptionalBoolean empty() {
        return EMPTY;
    }

    /**
     * Returns an {@code OptionalBoolean} with the specified present value.
     *
     * @param value the value to be present
     * @return an {@code OptionalBoolean} with the value present
     */
    public static OptionalBoolean fromBoolean(boolean value) {
        return value ? TRUE : FALSE;
    }

    /**
     * If a value is present, returns {@code true}, otherwise {@code false}.
     *
     * @return {@code true} if a value is present, otherwise {@code false}
     */
    public boolean isPresent() {
        return isPresent;
    }

    /**
     * If a value is present, performs the given action with the value, otherwise does nothing.
     *
     * @param consumer the action to be performed, if a value is present
     * @throws NullPointerException if value is present and the given action is {@code null}
     */
    public void ifPresent(BooleanCallback consumer) {
        if (isPresent) {
            consumer.accept(value);
        }
    }

    /**
     * If a value is present, returns the value, otherwise throws {@code
     * NoSuchElementException}.
     *
     * @return the value described by this {@code OptionalBoolean}
     * @throws NoSuchElementException if no value is present
     */
    public boolean getValue() {
        return getAsBoolean();
    }

    /**
     * Returns this {@code OptionalBoolean} if a value is present, otherwise returns the
     * {@code OptionalBoolean} produced by the supplier.
     *
     * @param supplier the supplier of the OptionalBoolean to be returned, if no value is present.
     * May not be {@code null}.
     * @return the OptionalBoolean, if a value is present, otherwise the supplied one
     */
    public OptionalBoolean or(SafeSupplier<OptionalBoolean> supplier) {
        if (isPresent()) {
            return this;
        } else {
            Preconditions.requireNonNull(supplier);
            return Preconditions.requireNonNull(supplier.get());
        }
    }

    /**
     * If a value is present, performs the given action with the value, otherwise performs the
     * given empty-based action.
     *
     * @param consumer the action to be performed, if a value is present
     * @param emptyAction the empty-based action to be performed, if no value is present
     * @throws NullPointerException if a value is present and the given action is {@code null}, or
     *                              no value is present and the given empty-based action is {@code null}.
     */
    public void ifPresentOrElse(BooleanCallback consumer, Runnable emptyAction) {
        if (isPresent) {
            consumer.accept(value);
        } else {
            emptyAction.run();
        }
    }

    /**
     * If a value is present, performs the given action with the value, otherwise does nothing.
     *
     * Unlike {@link #ifPresent ifPresent} the action returns the object on which it was called.
     * This method can be used as a simple condition-action pair or as a step in a stream pipeline.
     *
     * @param consumer the action to be performed, if a value is present
     * @return the unchanged OptionalBoolean
     * @throws NullPointerException if a value is present and the given action is {@code null}
     */
    public OptionalBoolean peek(BooleanCallback consumer) {
        ifPresent(consumer);
        return this;
    }

    /**
     * Indicates whether some other object is "equal to" this OptionalBoolean. The other object is
     * considered equal if:
     * <ul>
     *
     * <li>it is also an {@code OptionalBoolean} and; both instances have no value present or;
     * the present values are "equal to" each other via {@code ==}.</li>
     * </ul>
     *
     * @param obj an object to be tested for equality
     * @return {code true} if the other object is "equal to" this object otherwise {@code false}
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OptionalBoolean)) {
            return false;
        }

        OptionalBoolean other = (OptionalBoolean) obj;
        return (this.isPresent && other.isPresent)
                ? this.value == other.value
                : this.isPresent == other.isPresent;
    }

    /**
     * Returns a hash code value of the present value, if any, or 0 (zero) if no value is present.
     *
     * @return hash code value of the present value or 0 if no value is present
     */
    @Override
    public int hashCode() {
        return isPresent ? (value ? 1231 : 1237) : 0;
    }

    /**
     * If a value is present, returns the value, otherwise returns the result of {@code other}.
     *
     * @param other the source of the value to be returned, if no value is present
     * @return the value, if present, otherwise the result of {@code other}
     */
    public boolean orElseGet(BooleanSupplier other) {
        return isPresent ? value : other.getAsBoolean();
    }

    /**
     * Returns the contained value, if present, otherwise throws an exception to be created by the
     * provided supplier.
     *
     * @param <X> the type of exception to be thrown
     * @param exceptionSupplier The supplier which will create the exception to be thrown
     * @return the present value
     * @throws X if there is no value present
     * @apiNote A method reference to the exception constructor with an empty argument list can be
     * used as the supplier. For example, {@code IllegalStateException::new}
     */
    public <X extends Throwable> boolean orElseThrow(SafeSupplier<X> exceptionSupplier) throws X {
        if (isPresent) {
            return value;
        } else {
            throw exceptionSupplier.get();
        }
    }

    /**
     * Returns an {@code OptionalBoolean} describing the result of applying the given mapping
     * function to the value of this {@code OptionalBoolean}, if a value is present, otherwise
     * returns an empty {@code OptionalBoolean}.
     *
     * @param mapper the mapping function to apply to a value, if present
     * @return an {@code OptionalBoolean} describing the result of applying a mapping function to
     * the value of this {@code OptionalBoolean}, if a value is present, otherwise an empty {@code
     * OptionalBoolean}
     * @throws NullPointerException if a value is present and the mapping function is {@code null}
     */
    public OptionalBoolean map(BooleanMapper mapper) {
        if (!isPresent()) {
            return empty();
        } else {
            Preconditions.requireNonNull(mapper);
            return fromBoolean(mapper.applyAsBoolean(value));
        }
    }

    /**
     * Applies the given function to this {@code OptionalBoolean} and returns its result.
     *
     * @param mapper the function to apply to this {@code OptionalBoolean}
     * @param <R> the result type of the function
     * @return the result of applying the function to this {@code OptionalBoolean}
     */
    public <R> R transform(Transformer<OptionalBoolean, R> mapper) {
        Preconditions.requireNonNull(mapper);
        return mapper.apply(this);
    }

    /**
     * Applies {@link #filter} with the predicate passed through
     * {@code BooleanMapper.Util.negate}.
     *
     * @param predicate a predicate to apply to the value, if present
     * @return the result of {@link #filter} with the transformed predicate
     */
    public OptionalBoolean mapFilter(BooleanMapper predicate) {
        return filter(BooleanMapper.Util.negate(predicate));
    }

    /**
     * If a value is present, returns the value, otherwise returns {@code other}.
     *
     * @param other the value to be returned, if no value is present
     * @return the value, if present, otherwise {@code other}
     */
    public boolean orElse(boolean other) {
        return isPresent ? value : other;
    }

    /**
     * If a value is not present, performs the given action, otherwise does nothing.
     *
     * @param action the action to be performed, if no value is present
     * @return this {@code OptionalBoolean}
     * @apiNote This method supports post-processing on OptionalBoolean values, without breaking
     * the OptionalBoolean chain.
     */
    public OptionalBoolean ifEmpty(Runnable action) {
        if (!isPresent()) {
            action.run();
        }
        return this;
    }

    /**
     * If a value is present, and the value matches the given predicate, returns an {@code
     * OptionalBoolean} describing the value, otherwise returns an empty {@code OptionalBoolean}.
     *
     * @param predicate a predicate to apply to the value, if present
     * @return an {@code OptionalBoolean} describing the value of this {@code OptionalBoolean} if a
     * value is present and the value matches the given predicate, otherwise an empty {@code
     * OptionalBoolean}
     * @throws NullPointerException if a value is present and the predicate is {@code null}
     */
    public OptionalBoolean filter(BooleanMapper predicate) {
        if (!isPresent()) {
            return this;
        } else {
            return predicate.applyAsBoolean(value) ? this : empty();
        }
    }

    /**
     * If a value is present, returns the value, otherwise throws {@code NoSuchElementException}.
     *
     * @return the value described by this {@code OptionalBoolean}
     * @throws NoSuchElementException if no value is present
     */
    public boolean getAsBoolean() {
        if (!isPresent) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * If a value is present, applies the mapping function to it and returns an {@code
     * OptionalValue} of the result, otherwise returns an empty {@code OptionalValue}.
     *
     * @param <R> The type of value returned by the mapping function
     * @param mapper the mapping function to apply to a value, if present
     * @return an {@code OptionalValue} of the mapping result, if a value is present, otherwise an
     * empty {@code OptionalValue}
     * @throws NullPointerException if a value is present and the mapping function is null
     */
    public <R> OptionalValue<R> mapToObject(BooleanFunction<R> mapper) {
        if (!isPresent()) {
            return OptionalValue.empty();
        } else {
            Preconditions.requireNonNull(mapper);
            return OptionalValue.ofNullable(mapper.apply(value));
        }
    }

    /**
     * If a value is not present, returns {@code true}, otherwise {@code false}.
     *
     * @return {@code true} if no value is present, otherwise {@code false}
     */
    public boolean isEmpty() {
        return !isPresent;
    }

    /**
     * Returns a non-empty string representation of this Optional suitable for debugging. The
     * exact presentation format is unspecified and may vary between implementations and versions.
     *
     * @return the string representation of this instance
     * @implSpec If a value is present the result must include its string representation in the
     * result. Empty and present Optionals must be unambiguously differentiable.
     */
    @Override
    public String toString() {
        return isPresent
                ? (value ? "OptionalBoolean[true]" : "OptionalBoolean[false]")
                : "OptionalBoolean.empty";
    }

    /**
     * Construct an instance with the value present.
     *
     * @param value the value to be present
     */
    private OptionalBoolean(boolean value) {
        this.isPresent = true;
        this.value = value;
    }
}
