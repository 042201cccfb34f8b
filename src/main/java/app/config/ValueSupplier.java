/*
 * Supplies the lowercased String held in a FlagHolder's target. Kind 0 wraps it in a one-element
 * HashSet and kind 1 returns it bare. Every other kind, including kind 2 from the DataSource
 * constructor, returns null.
 */
package app.config;

import app.cache.DataSource;

import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Provider;

public final class ValueSupplier implements Provider {
    public final Object source;
    public final int kind;

    public ValueSupplier(DataSource dataSource) {
        kind = 2;
        source = dataSource;
    }

    @Override
    public final Object get() {
        switch(kind) {
            case 0:
                FlagHolder holder = (FlagHolder)source;
                holder.getClass();
                HashSet set = new HashSet();
                // Locale.ROOT makes lowercasing the same on every device locale, so "ID" always
                // becomes "id" and never a dotless-i form.
                set.add(((String)holder.target).toLowerCase(Locale.ROOT));
                return set;
            case 1:
                String value = ((String)((FlagHolder)source).target).toLowerCase(Locale.ROOT);
                Objects.requireNonNull(value);
                return value;
            default:
                return null;
        }
    }

    public ValueSupplier(FlagHolder holder, int kind) {
        this.kind = kind;
        // Both branches store the holder, so kind only affects get().
        if (kind != 1) {
            source = holder;
        } else {
            source = holder;
        }
    }
}
