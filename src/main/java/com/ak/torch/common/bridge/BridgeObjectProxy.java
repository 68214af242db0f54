/*
 * Forwards each invoke call unchanged to a wrapped BridgeObject, and offers a cast helper that
 * falls back to a default on null.
 */
package com.ak.torch.common.bridge;

/**
 * 间接对象实现类
 */
public class BridgeObjectProxy implements BridgeObject {

    private BridgeObject mBridgeObject;

    public BridgeObjectProxy() {
    }

    public BridgeObjectProxy(BridgeObject proxyObject) {
        mBridgeObject = proxyObject;
    }

    @Override
    public Object invoke(int type, Object... args) {
        // The no-argument constructor leaves the target null, so invoke needs a target given at
        // construction.
        return mBridgeObject.invoke(type, args);
    }

    public static BridgeObjectProxy create(BridgeObject proxyObject) {
        return new BridgeObjectProxy(proxyObject);
    }

    @SuppressWarnings("unchecked")
    public static <T> T check(Object object, Object defaultObject) {
        if (object == null) {
            return (T) defaultObject;
        }
        return (T) object;
    }

}
