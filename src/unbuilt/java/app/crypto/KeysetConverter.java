/*
 * Builds a keyset message from keyset metadata. The primary key id is copied first; then each
 * key-info entry becomes a key carrying its type URL, status, output prefix type and id, added in
 * list order. Only the type URL is taken from each entry's key data.
 */
package app.crypto;

import com.google.crypto.tink.shaded.protobuf.u_2;

import java.nio.charset.Charset;
import java.util.List;

import proto.KeyProto;
import proto.KeyStatusType;
import proto.KeysetInfo;
import proto.KeysetKeyInfo;
import proto.KeysetProto;
import proto.OutputPrefixType;

/**
 * This class provides a method to convert a {@link KeysetInfo} to a {@link KeysetProto}
 */
public abstract class KeysetConverter {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static final int DEFAULT_VERSION = 0;

    public static KeysetProto toKeyset(KeysetInfo keysetInfo) {
        u_2 keyset = KeysetProto.newBuilder();
        int primaryKeyId = keysetInfo.getPrimaryKeyId();
        // Every setter in this method is preceded by c() on the same builder and writes into its b
        // field; keep that pairing when adding fields.
        keyset.c();
        KeysetProto.setPrimaryKeyId((KeysetProto)keyset.b, primaryKeyId);

        for (KeysetKeyInfo keyInfo : (List<KeysetKeyInfo>) keysetInfo.getKeyInfoList()) {
            u_2 keyProtoBuilder = KeyProto.newBuilder();
            String typeUrl = keyInfo.getKeyData().getTypeUrl();
            keyProtoBuilder.c();
            KeyProto.setTypeUrl((KeyProto)keyProtoBuilder.b, typeUrl);

            KeyStatusType status = keyInfo.getStatus();
            keyProtoBuilder.c();
            KeyProto.setStatus((KeyProto)keyProtoBuilder.b, status);

            OutputPrefixType outputPrefixType = keyInfo.getOutputPrefixType();
            keyProtoBuilder.c();
            KeyProto.setOutputPrefixType((KeyProto)keyProtoBuilder.b, outputPrefixType);

            int keyId = keyInfo.getKeyId();
            keyProtoBuilder.c();
            KeyProto.setKeyId((KeyProto)keyProtoBuilder.b, keyId);

            KeyProto key = (KeyProto) keyProtoBuilder.a();
            keyset.c();
            KeysetProto.addKey((KeysetProto)keyset.b, key);
        }

        // An empty key-info list yields a keyset with only the primary key id set.
        return (KeysetProto)keyset.a();
    }
}
