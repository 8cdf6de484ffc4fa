package c5;

import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.*;

/** Stand-in for the Kotlin runtime calls of compiled code; hands on to kotlin-stdlib and kotlinx-coroutines. */
public final class f_2 {

    public static void u1(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean I(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static Job S0(CoroutineScope scope, CoroutineContext context,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
