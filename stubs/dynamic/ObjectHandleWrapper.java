package dynamic;

// Stand-in for the ad SDK's object wrapper (not served): a local handle around one object.
public final class ObjectHandleWrapper extends ObjectHandle.Stub {
    private final Object value;

    public ObjectHandleWrapper(Object value) {
        this.value = value;
    }

    public static Object unwrap(ObjectHandle handle) {
        return handle instanceof ObjectHandleWrapper ? ((ObjectHandleWrapper) handle).value : null;
    }
}
