package unnamed

import kotlin.SinceKotlin
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

const val NOT_AVAILABLE_SUFFIX = " (Kotlin reflection is not available)"


/**
 * Uses the kotlin-reflect factory when it can be loaded and cast, otherwise a plain [ReflectionFactory].
 */
private val factory: ReflectionFactory = run {
    try {
        Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
    } catch (e: ClassCastException) {
        null
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: InstantiationException) {
        null
    } catch (e: IllegalAccessException) {
        null
    } ?: ReflectionFactory()
}


private val EMPTY_CLASSES = emptyArray<KClass<Any>>()
fun getOrCreateKotlinClasses(classes: Array<Class<*>>): Array<KClass<*>> {
    // Let's not allocate new array in case there are no classes
    val size = classes.size
    @Suppress("UNCHECKED_CAST")
    return when (size) {
        0 -> EMPTY_CLASSES as Array<KClass<*>>
        else -> Array(size) { getOrCreateKotlinClass(classes[it]) }
    }
}


/**
 * Returns a [KFunction] for the given function reference.
 */
public fun function(reference: FunctionReference): KFunction<*> = factory.function(reference)

/**
 * Returns a [KProperty0] for the given property reference.
 */
public fun property0(reference: PropertyReference0): KProperty0<*> = factory.property0(reference)

/**
 * Returns a [KProperty1] for the given property reference.
 */
public fun property1(reference: PropertyReference1): KProperty1<*, *> = factory.property1(reference)

/**
 * Returns a [KProperty2] for the given property reference.
 */
public fun property2(reference: PropertyReference2): KProperty2<*, *, *> = factory.property2(reference)

/**
 * Returns a [KMutableProperty0] for the given property reference.
 */
public fun mutableProperty0(reference: MutablePropertyReference0): KMutableProperty0<*> = factory.mutableProperty0(reference)

/**
 * Returns a [KMutableProperty1] for the given property reference.
 */
public fun mutableProperty1(reference: MutablePropertyReference1): KMutableProperty1<*, *> = factory.mutableProperty1(reference)

/**
 * Returns a [KMutableProperty2] for the given property reference.
 */
public fun mutableProperty2(reference: MutablePropertyReference2): KMutableProperty2<*, *, *> = factory.mutableProperty2(reference)

/**
 * Returns a Kotlin [KClass] reference to the given Java [Class] reference.
 */
public fun getOrCreateKotlinClass(jClass: Class<*>): KClass<*> = factory.getOrCreateKotlinClass(jClass)

/**
 * Returns a Kotlin [KClass] reference to the given Java [Class] reference.
 *
 * @param jClass Java [Class] instance to convert to Kotlin class.
 */
public fun getKotlinClass(jClass: Class<*>): KClass<*> = factory.createKotlinClass(jClass)

/**
 * Returns a Kotlin [KPackage] reference to the given Java [Class] reference and the name.
 */
@SinceKotlin("1.4")
public fun getOrCreateKotlinPackage(jClass: Class<*>, name: String): KDeclarationContainer = factory.getOrCreateKotlinPackage(jClass, name)

/**
 * Returns a Kotlin [KPackage] reference to the given Java [Class] reference with an empty name.
 */
@SinceKotlin("1.4")
public fun getOrCreateKotlinPackageNoName(jClass: Class<*>): KDeclarationContainer = factory.getOrCreateKotlinPackage(jClass, "")

/**
 * Returns a Kotlin [KClass] reference to the given Java [Class] reference and the name.
 */
public fun getKotlinClassWithName(jClass: Class<*>, name: String): KClass<*> = factory.createKotlinClass(jClass, name)

/**
 * Returns a Kotlin [KClass] reference to the given Java [Class] reference and the name.
 */
public fun getKotlinClassByName(jClass: Class<*>, name: String): KClass<*> = factory.getOrCreateKotlinClass(jClass, name)

/**
 * Renders the given function to its string representation.
 */
@SinceKotlin("1.3")
public fun renderType(function: FunctionBase<*>): String = factory.renderLambdaToString(function)

@SinceKotlin("1.4")
public fun typeParameter(container: Any?, name: String, variance: KVariance, isReified: Boolean): KTypeParameter =
    factory.typeParameter(container, name, variance, isReified)

/**
 * Sets the given upper bounds on this [KTypeParameter] instance.
 */
@SinceKotlin("1.4")
public fun KTypeParameter.setUpperBounds(vararg types: KType): Unit =
    factory.setUpperBounds(this, types.toList())

/**
 * Sets the given single upper bound on a [KTypeParameter] instance.
 */
@SinceKotlin("1.4")
public fun setUpperBounds(typeParameter: KTypeParameter, type: KType) =
    factory.setUpperBounds(typeParameter, listOf(type))


@SinceKotlin("1.4")
public fun setTypeArguments(classifier: KClassifier): KType =
    factory.typeOf(classifier, emptyList(), true)

@SinceKotlin("1.4")
public fun createNullableTypeTwoArgs(jClass: Class<*>, v1: KTypeProjection, v2: KTypeProjection): KType =
    factory.typeOf(getOrCreateKotlinClass(jClass), listOf(v1, v2), true)


@SinceKotlin("1.4")
public fun createNullableTypeVararg(jClass: Class<*>, vararg types: KTypeProjection): KType =
    factory.typeOf(getOrCreateKotlinClass(jClass), types.toList(), true)

@SinceKotlin("1.4")
public fun createNullableTypeNoArgs(jClass: Class<*>): KType =
    factory.typeOf(getOrCreateKotlinClass(jClass), emptyList(), true)


@SinceKotlin("1.4")
public fun createNullableType(jClass: Class<*>, type: KTypeProjection): KType =
    factory.typeOf(getOrCreateKotlinClass(jClass), listOf(type), true)


@SinceKotlin("1.6")
public fun KType.intersect(type: KType): KType =
    factory.platformType(this, type)


@SinceKotlin("1.6")
public fun KType.mutableCollectionType(): KType = factory.mutableCollectionType(this)

@SinceKotlin("1.6")
public fun KType.nothingType(): KType = factory.nothingType(this)


/** Returns a non-nullable [KType] for the given class with two type arguments. */
@SinceKotlin("1.4")
public fun createNotNullTypeTwoArgs(jClass: Class<*>, v1: KTypeProjection, v2: KTypeProjection): KType =
    factory.typeOf(getOrCreateKotlinClass(jClass), listOf(v1, v2), false)

@SinceKotlin("1.4")
public fun createNotNullTypeVararg(jClass: Class<*>, vararg types: KTypeProjection): KType =
    factory.typeOf(getOrCreateKotlinClass(jClass), types.toList(), false)

@SinceKotlin("1.4")
public fun createNotNullTypeNoArgs(jClass: Class<*>): KType =
    factory.typeOf(getOrCreateKotlinClass(jClass), emptyList(), false)

@SinceKotlin("1.4")
public fun createNotNullType(jClass: Class<*>, type: KTypeProjection): KType =
    factory.typeOf(getOrCreateKotlinClass(jClass), listOf(type), false)

@SinceKotlin("1.4")
public fun createNotNullTypeFromClassifier(classifier: KClassifier): KType =
    factory.typeOf(classifier, emptyList(), false)


@SinceKotlin("1.1")
public fun renderLambdaToString(lambda: Lambda<*>): String = factory.renderLambdaToString(lambda)
