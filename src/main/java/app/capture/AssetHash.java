package app.capture;

import com.solraren.protobuf.GeneratedMessageLite;

public final class AssetHash extends GeneratedMessageLite<AssetHash, AssetHash.Builder> implements ProtoMessage {
    /**
     * Field number for the "asset_id" field.
     */
    public static final int ASSET_ID_FIELD_NUMBER = 1;
    /**
     * Field number for the "hash" field.
     */
    public static final int HASH_FIELD_NUMBER = 2;
    private static final AssetHash DEFAULT_INSTANCE;
    private static volatile MessageParser<AssetHash> PARSER;

    static {
        AssetHash message = new AssetHash();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(AssetHash.class, message);
    }

    private String assetId_;
    private String hash_;

    public AssetHash() {
        this.assetId_ = "";
        this.hash_ = "";
    }

    static void setAssetId(AssetHash hash, String assetId) {
        hash.assetId_ = assetId;
    }

    static void setHash(AssetHash hash, String s) {
        hash.hash_ = s;
    }

    public static AssetHash getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AssetHash.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke kind, Object arg0, Object arg1) {
        switch (kind.ordinal()) {
            case 0x0:
                return (byte) 0x1;

            case 0x1:
                return null;

            case 0x2:
                Object[] objects = new Object[]{"assetId_", "hash_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208", objects);

            case 0x3:
                return new AssetHash();

            case 0x4:
                return new AssetHash.Builder();

            case 0x5:
                return DEFAULT_INSTANCE;

            case 0x6:
                MessageParser<AssetHash> parser = AssetHash.PARSER;
                if (parser == null) {
                    synchronized (AssetHash.class) {
                        parser = AssetHash.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            AssetHash.PARSER = parser;
                        }
                    }
                }
                return parser;
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AssetHash, AssetHash.Builder> implements ProtoMessage {
        public Builder() {
            super(AssetHash.getDefaultInstance());
        }

        public final void setAssetId(String assetId) {
            copyOnWrite();
            // Rejects a null asset id
            assetId.getClass();
            AssetHash.setAssetId(this.instance, assetId);
        }

        public final void setHash(String s) {
            copyOnWrite();
            // Rejects a null hash
            s.getClass();
            AssetHash.setHash(this.instance, s);
        }
    }
}
