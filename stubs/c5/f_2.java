package c5;

import kotlin.coroutines.*;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.*;

/** Stand-in for Kotlin runtime calls: hands on to kotlin-stdlib and kotlinx-coroutines. */
public final class f_2 {

	public static void u1(String name) {
		Intrinsics.throwUninitializedPropertyAccessException(name);
	}

	public static boolean I(Object a, Object b) {
		return Intrinsics.areEqual(a, b);
	}

	public static Job S0(CoroutineScope scope, CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
		return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
	}
}
