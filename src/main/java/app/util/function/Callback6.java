/*
 * Function type taking six Object arguments and returning an Object.
 */
package app.util.function;

import kotlin.Function;

public interface Callback6 extends Function {
    Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6);
}
