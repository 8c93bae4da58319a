/*
 * Static helpers that take a Connection and one or two long values. The remainingTime pair return
 * PackedValue's default value. delay and delayOf pass their arguments on unchanged to await and
 * awaitOf, which return the boxed default ViewAction.
 */
package app.coroutine;

import action.ViewAction;
import async.ResultCallback;
import values.PackedValue;

public final class CoroutineDelayKt {
    public static long remainingTime(Connection connection, long first, long second, int mode){
        return PackedValue.Companion.getDefault();
    }
    public static long remainingTimeAt(Connection connection, long first, int mode){
        return PackedValue.Companion.getDefault();
    }
    /**
     * The raw callback is handed on to await, whose parameter takes a wildcard-typed
     * ResultCallback.
     */
    public static Object delay(Connection connection, long first, long second, ResultCallback callback){
        return await(connection, first, second, callback);
    }
    public static Object delayOf(Connection connection, long first, ResultCallback callback){
        return awaitOf(connection, first, callback);
    }
    public static Object await(Connection connection, long first, long second, ResultCallback<? super ViewAction> callback){
        return ViewAction.box(ViewAction.Companion.getDefault());
    }
    public static Object awaitOf(Connection connection, long first, ResultCallback<? super ViewAction> callback){
        return ViewAction.box(ViewAction.Companion.getDefault());
    }
}
