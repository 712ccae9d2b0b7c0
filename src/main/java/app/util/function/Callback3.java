package app.util.function;

import lang.FunctionBase;

/**
 * Function taking three untyped arguments and returning an untyped result.
 */
public interface Callback3 extends FunctionBase {
    Object invoke(Object obj, Object obj2, Object obj3);
}
