/*
 * Function type that takes three Object arguments and returns an Object.
 */
package app.util.function;

import kotlin.Function;

public interface Callback3 extends Function {
    Object invoke(Object obj, Object obj2, Object obj3);
}
