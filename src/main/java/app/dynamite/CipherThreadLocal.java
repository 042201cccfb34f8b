/*
 * Supplies a per-thread value chosen by type. Type 0 gives a Long 0. Any other type gives each
 * thread its own AES/CTR/NoPadding Cipher from Tink's EngineFactory, and a lookup failure becomes
 * an IllegalStateException.
 */
package app.dynamite;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherThreadLocal extends ThreadLocal {
    public final int type;

    public CipherThreadLocal(int type) {
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        switch (this.type) {
            case 0:
                return 0L;
            default:
                try {
                    return EngineFactory.CIPHER.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
        }
    }
}
