/*
 * Function type taking four Object arguments and returning an Object.
 */
package app.util.function;

import kotlin.Function;

public interface Callback4 extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4);
}
