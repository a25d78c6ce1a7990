/*
 * Float-typed set over an OsSet; all of its behavior comes from e3.
 */
package io.realm;

import io.realm.internal.OsSet;

class n0_2 extends e3<Float> {

    n0_2(OsSet osSet, a realm) {
        super(osSet, realm);
    }

}
