// Stand-in for org.devio.takephoto.model.InvokeParam of the TakePhoto library.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

/**
 * A TakePhoto call held by the permission proxy: the TakePhoto it goes to, the method and its
 * arguments, so it can be made once permission is granted.
 */
public class InvokeParam {

    private final Object target;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object target, Method method, Object[] args) {
        this.target = target;
        this.method = method;
        this.args = args;
    }

    public Object getTarget() {
        return target;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
