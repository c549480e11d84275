/*
 * A protocol buffer lite message with six float fields and one int field, reached through a shared
 * default instance and a Builder. The static initializer creates and registers that default
 * instance before k can use it. k maps the method number through MethodTypeMap.ordinals and
 * answers with a new message, a new builder, message info, the default instance, the parser, the
 * byte 1 or null. Any other value throws UnsupportedOperationException.
 */
package unnamed;

public final class TransformParams extends GeneratedMessageLite<TransformParams, TransformParams.Builder> implements MessageLiteOrBuilder {
    private static final TransformParams DEFAULT_INSTANCE;
    private int zzbm;
    private float zzpd;
    private float zzpe;
    private float zzpf;
    private float zzpg;
    private float zzph;
    private float zzpi;
    private static volatile Parser<TransformParams> PARSER;

    public TransformParams() {
    }

    public static TransformParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object k(int method, Object arg, Object arg1) {
        switch (MethodTypeMap.ordinals[method - 1]) {
            case 1:
                return new TransformParams();
            case 2:
                return new TransformParams.Builder(null);
            case 3:
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile PARSER: the lock and the second check let
                // concurrent first callers publish a single parser, and later calls skip the lock.
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (TransformParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = (Parser<TransformParams>) parser;
                        }
                    }
                }

                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        TransformParams instance = new TransformParams();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(TransformParams.class, instance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TransformParams, TransformParams.Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(TransformParams.getDefaultInstance());
        }

        /**
         * The map argument is ignored; this only delegates to the no-argument constructor, which
         * starts from the default instance.
         */
        public Builder(MethodTypeMap map) {
            this();
        }
    }
}
