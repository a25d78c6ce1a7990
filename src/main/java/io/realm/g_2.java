/*
 * Specializes a1_2 for Boolean elements of an OsList. e lets null through and throws
 * IllegalArgumentException, naming the expected and actual class, for any other non-Boolean value.
 * n, c and v cast the value to Boolean before handing it to A, b and U on field b, and j casts
 * b.y(pos) back to Boolean.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import javax.annotation.Nullable;

final class g_2 extends a1_2<Boolean> {
    g_2(BaseRealm realm, OsList osList, Class<Boolean> clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public boolean i()
    {
        return false;
    }

    @Override
    protected void e(@Nullable Object value)
    {
        if (value == null) {
            return;
        }

        if (!(value instanceof Boolean)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s ." ,
                    java.lang.Boolean.class.getName(), value.getClass().getName()));
        }
    }

    @Override
    public void n(int pos, Object value)
    {
        b.A(pos, (Boolean) value);
    }

    @Override
    public void c(Object value)
    {
        b.b((Boolean)value);
    }

    @Override
    protected void v(int pos, Object value)
    {
        b.U(pos, (Boolean) value);
    }

    @Nullable
    @Override
    public Boolean j(int pos)
    {
        return (Boolean) b.y(pos);
    }
}
