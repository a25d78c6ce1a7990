package com.obdenex.wallet;

import com.obdenex.wallet.entity.RedEnvelopesBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic list type for Gson deserialization.
 */
class AmountDetailTypeToken extends TypeToken<List<RedEnvelopesBean.AmountDetail>> {
}
