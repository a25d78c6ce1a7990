package io.realm;

import io.realm.internal.OsSet;

class h0_2 extends e3<f0_2> {

    /**
     * Class name passed with every element lookup in a.
     */
    private final String d;

    h0_2(OsSet osSet, BaseRealm realm, String className) {
        super(osSet, realm);
        this.d = className;
    }

    // Resolves the element at the given position by its object key and class name.
    @Override
    protected f0_2 a(int index) {
        long rowIndex = a.J(index);
        return b.H(f0_2.class, d, rowIndex);
    }
}
