/*
 * Converts Kotlin type descriptions into java.lang.reflect.Type values: plain classes, type
 * variables, generic arrays, parameterized types and wildcards. javaTypeOf is the entry point,
 * reusing a Java type already held by a KTypeImpl and otherwise calling toJavaType. toJavaType
 * recurses through projectionToJavaType and createParameterizedType for each type argument.
 * typeToString renders a resulting Type as text.
 */
package app.core;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

public final class TypeMapper {
	
	public static final Type javaTypeOf(KTypeRef kType) {
		// A Java type already held by the KTypeImpl is returned as is; without one, the type is
		// computed from its classifier and arguments.
		if (kType instanceof KTypeImpl) {
			Type javaType = ((KTypeImpl) kType).getJavaType();
			if (javaType != null) {
				return javaType;
			}
		}
		
		return toJavaType(kType, false);
	}
	
	public static final Type toJavaType(KTypeRef kType, boolean forTypeArgument) {
		KClassifier classifier = kType.getClassifier();
		// Type parameters become type variables; any classifier that is neither a type parameter
		// nor a KeyedMatcher is rejected.
		if (classifier instanceof KotlinTypeParameter) {
			return new TypeVariableImpl((KotlinTypeParameter) classifier);
		}
		if (!(classifier instanceof KeyedMatcher)) {
			throw new UnsupportedOperationException("Unsupported type classifier: " + kType);
		}
		KeyedMatcher kClass = (KeyedMatcher) classifier;
		Type javaClass;
		Class jClass;
		// forTypeArgument picks between two class conversions: it is true on the type-argument
		// path from projectionToJavaType and false otherwise.
		if (forTypeArgument) {
			jClass = ResultKt.d0(kClass);
			javaClass = jClass;
		} else {
			jClass = ResultKt.c0(kClass);
			javaClass = jClass;
		}
		List<KTypeProjection> arguments = kType.getArguments();
		// A class with no type arguments is returned raw.
		if (arguments.isEmpty()) {
			return javaClass;
		}
		if (jClass.isArray()) {
			// Arrays of primitives carry no generic information, so the class itself is returned.
			if (jClass.getComponentType().isPrimitive()) {
				return javaClass;
			}
			KTypeProjection projection = CollectionsKt.S0(arguments);
			if (projection == null) {
				throw new IllegalArgumentException("kotlin.Array must have exactly one type argument: " + kType);
			}
			KVariance variance = projection.variance;
			int branch;
			if (variance == null) {
				branch = -1;
			} else {
				branch = SwitchMaps.$SwitchMap$eos$KVariance[variance.ordinal()];
			}
			
			// Branch numbers come from SwitchMaps: ordinal 1 (IN) maps to 1, ordinal 0 (INVARIANT)
			// to 2, ordinal 2 (OUT) to 3, and a star projection to -1. Star and IN keep the raw
			// array class, while INVARIANT and OUT convert the element type and switch to a
			// generic array only when that element is not a plain Class, such as an array of
			// List<String>.
			switch(branch) {
				case -1:
				case 1:
					break;
				case 2:
				case 3:
					KTypeRef componentType = projection.type;
					Intrinsics.checkNotNull(componentType);
					Type componentJavaType = toJavaTypeNotReified(componentType);
					if (!(componentJavaType instanceof Class)) {
						javaClass = new GenericArrayTypeImpl(componentJavaType);
					}
					break;
				default:
					throw new NoWhenBranch();
			}
			
			return javaClass;
		}
		return createParameterizedType(jClass, arguments);
	}
	
	public static final Type projectionToJavaType(KTypeProjection projection) {
		KVariance variance = projection.variance;
		if (variance == null) {
			// A star projection carries no type and maps to the shared star wildcard.
			return WildcardTypeImpl.STAR;
		}
		KTypeRef kType = projection.type;
		Intrinsics.checkNotNull(kType);
		// Ordinal 0 (INVARIANT) yields the argument type itself; ordinals 1 and 2 (IN and OUT)
		// wrap it in a wildcard, placing it in the second or the first constructor slot
		// respectively.
		switch(variance.ordinal()) {
			case 0:
				return toJavaType(kType, true);
			case 1:
				return new WildcardTypeImpl(null, toJavaType(kType, true));
			case 2:
				return new WildcardTypeImpl(toJavaType(kType, true), null);
			default:
				throw new NoWhenBranch();
		}
	}
	
	public static final String typeToString(Type type) {
		String name;
		if (type instanceof Class) {
			Class jClass = (Class) type;
			if (jClass.isArray()) {
				Sequence componentTypes = SequenceMapper.generateSequence(type, TypeSelectors.ARRAY_COMPONENT);
				// Walks the array's component chain: its last entry is the innermost element
				// class, and its length minus one is the number of array levels. For a
				// two-dimensional int array the chain has three entries, giving the name int and a
				// depth of 2.
				name = ((Class) SequenceUtils.last(componentTypes)).getName() + StringsKt.y0(SequenceUtils.count(componentTypes) - 1, "[]");
			} else {
				name = jClass.getName();
			}
			Intrinsics.checkNotNullExpressionValue(name, "{\n        if (type.isArr\u2026   } else type.name\n    }");
		} else {
			// Non-class types, such as parameterized types, rely on their own toString.
			name = type.toString();
		}
		return name;
	}
	
	/**
	 * Shorthand for the non-type-argument conversion, used for array element types.
	 */
	public static Type toJavaTypeNotReified(KTypeRef kType) {
		return toJavaType(kType, false);
	}
	
	public static final ParameterizedTypeImpl createParameterizedType(Class jClass, List arguments) {
		Class declaringClass = jClass.getDeclaringClass();
		// Three owner cases: a top-level class has no owner, a static nested class gets its
		// declaring class as a raw owner, and an inner class gets a parameterized owner built from
		// the remaining arguments.
		if (declaringClass == null) {
			Iterable projections = (Iterable) arguments;
			ArrayList mapped = new ArrayList<>(IterablesKt.sizeOrDefault(projections, 10));
			for (KTypeProjection projection : (Iterable<KTypeProjection>) projections) {
				mapped.add(projectionToJavaType(projection));
			}
			return new ParameterizedTypeImpl(jClass, null, mapped);
		} else if (Modifier.isStatic(jClass.getModifiers())) {
			Iterable projections = (Iterable) arguments;
			ArrayList mapped = new ArrayList<>(IterablesKt.sizeOrDefault(projections, 10));
			for (KTypeProjection projection : (Iterable<KTypeProjection>) projections) {
				mapped.add(projectionToJavaType(projection));
			}
			return new ParameterizedTypeImpl(jClass, declaringClass, mapped);
		} else {
			// Arguments list the inner class's own parameters first, then the outer class's. For
			// Outer<A>.Inner<B> the list is [B, A]; Inner has one parameter, so [B] stays here and
			// [A] builds the owner Outer<A> recursively.
			int ownParameterCount = jClass.getTypeParameters().length;
			ParameterizedTypeImpl ownerType = createParameterizedType(declaringClass, arguments.subList(ownParameterCount, arguments.size()));
			Iterable projections = (Iterable) arguments.subList(0, ownParameterCount);
			ArrayList mapped = new ArrayList<>(IterablesKt.sizeOrDefault(projections, 10));
			for (KTypeProjection projection : (Iterable<KTypeProjection>) projections) {
				mapped.add(projectionToJavaType(projection));
			}
			return new ParameterizedTypeImpl(jClass, ownerType, mapped);
		}
	}
	
	// Maps variance ordinals to the branch numbers used in toJavaType.
	public static final class SwitchMaps {
		public static final int[] $SwitchMap$eos$KVariance;
		
		static {
			// Entries start at 0; each assignment is wrapped so that a missing enum constant is
			// tolerated, and an entry left at 0 would reach the default branch in toJavaType and
			// throw.
			int[] mapping = new int[KVariance.values().length];
			try {
				KVariance variance = KVariance.INVARIANT;
				mapping[1] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				KVariance variance = KVariance.INVARIANT;
				mapping[0] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				KVariance variance = KVariance.INVARIANT;
				mapping[2] = 3;
			} catch (NoSuchFieldError e) {}
			$SwitchMap$eos$KVariance = mapping;
		}
	}
}
