/*
 * Byte set over an OsSet: a(index) narrows each stored Long to byte, and null stays null.
 */
package io.realm;

import io.realm.internal.OsSet;

class m_2 extends e3<Byte> {

    m_2(OsSet osSet, a realm) {
        super(osSet, realm);
    }

    @Override
    protected Byte a(int index) {
        Long value = (Long) a.L(index);
        return (value == null) ? null : value.byteValue();
    }
}
