/*
 * Shows the read-only details of one order product. bindProduct parses the product JSON carried by
 * the order line and copies in that line's id and quantity; it must run before initData, which
 * otherwise returns without filling any view. initData fills the base fields, then parses the
 * nested parameter JSON and shows each parameter, with a placeholder string for missing values.
 */
package com.obdenex.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavel.ciara.manager.JsonManager;
import com.obdenex.R;
import com.obdenex.common.base.activity.BaseFragment;
import com.obdenex.shop.entity.ShopProductBean;
import com.obdenex.shop.entity.ShopProductButtressShaftType;
import com.obdenex.shop.entity.ShopProductElectrodeType;
import com.obdenex.shop.entity.ShopProductMadeType;
import com.obdenex.shop.entity.ShopProductParamsBean;

public class ShopOrderDetailProductFragment extends BaseFragment {

    private ShopProductBean product;
    private TextView productNoView;
    private TextView productNameView;
    private TextView productTypeView;
    private TextView quantityView;
    private TextView unitView;
    private TextView capacityView;
    private TextView brandView;
    private TextView modelView;
    private TextView ccaView;
    private TextView electrodeView;
    private TextView madeTypeView;
    private TextView seriesView;
    private TextView rateVoltageView;
    private TextView buttressShaftView;
    private TextView classificationView;

    /**
     * Null and "" both become the placeholder, so no row is left blank.
     */
    private String valueOrEmpty(String value) {
        return TextUtils.isEmpty(value) ? getString(R.string.shop_order_detail_empty) : value;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        this.productNoView = view.findViewById(R.id.tv_product_no);
        this.productNameView = view.findViewById(R.id.tv_product_name);
        this.productTypeView = view.findViewById(R.id.tv_product_type);
        this.quantityView = view.findViewById(R.id.tv_product_quantity);
        this.unitView = view.findViewById(R.id.tv_product_unit);
        this.capacityView = view.findViewById(R.id.tv_product_capacity);
        this.brandView = view.findViewById(R.id.tv_product_brand);
        this.modelView = view.findViewById(R.id.tv_product_model);
        this.ccaView = view.findViewById(R.id.tv_product_cca);
        this.electrodeView = view.findViewById(R.id.tv_product_electrode);
        this.madeTypeView = view.findViewById(R.id.tv_product_made_type);
        this.seriesView = view.findViewById(R.id.tv_product_series);
        this.rateVoltageView = view.findViewById(R.id.tv_product_rate_voltage);
        this.buttressShaftView = view.findViewById(R.id.tv_product_buttress_shaft);
        this.classificationView = view.findViewById(R.id.tv_product_classification);
    }

    @Override
    protected void initData() {
        super.initData();
        // No product bound yet: every view keeps its layout text.
        if (this.product == null) {
            return;
        }
        this.productNoView.setText(product.getProductNo());
        this.productNameView.setText(product.getProductName());
        // Assumes the parsed product always has a category.
        this.productTypeView.setText(product.getCategory().getName());
        // Quantity is shown as its decimal text, e.g. 3 becomes "3".
        this.quantityView.setText(product.getQuantity() + "");
        this.unitView.setText(product.getUnit());

        // Parsed parameters are cached on the product, so the views below read localParams; with
        // empty JSON any earlier cached value is kept.
        if (!TextUtils.isEmpty(this.product.getParamsJson())) {
            this.product.setLocalParams(JsonManager.getObject(this.product.getParamsJson(), ShopProductParamsBean.class));
        }
        if (this.product.getLocalParams() != null) {
            this.capacityView.setText(valueOrEmpty(this.product.getLocalParams().getCapacity()));
            this.brandView.setText(valueOrEmpty(this.product.getLocalParams().getBrand()));
            this.modelView.setText(valueOrEmpty(this.product.getLocalParams().getModel()));
            this.ccaView.setText(valueOrEmpty(this.product.getLocalParams().getCca()));
            // Electrode, made type and buttress shaft are codes mapped to display names; a name
            // that resolves empty shows the placeholder.
            this.electrodeView.setText(valueOrEmpty(ShopProductElectrodeType.getName(getHostActivity(), this.product.getLocalParams().getElectrode())));
            this.madeTypeView.setText(valueOrEmpty(ShopProductMadeType.getName(getHostActivity(), this.product.getLocalParams().getMadeType())));
            this.seriesView.setText(valueOrEmpty(this.product.getLocalParams().getSeries()));
            // A rate voltage of 0 counts as unset and shows the placeholder, not "0".
            this.rateVoltageView.setText(this.product.getLocalParams().getRateVoltage() == 0 ? getString(R.string.shop_order_detail_empty) : this.product.getLocalParams().getRateVoltage() + "");
            this.buttressShaftView.setText(valueOrEmpty(ShopProductButtressShaftType.getName(getHostActivity(), this.product.getLocalParams().getButtressShaft())));
            this.classificationView.setText(valueOrEmpty(this.product.getLocalParams().getClassification()));
        }
    }

    /**
     * Expects productInfo to hold the product JSON; a parse that returns null makes the setters
     * below throw.
     */
    public void bindProduct(ShopProductBean partProduct) {
        this.product = JsonManager.getObject(partProduct.getProductInfo(), ShopProductBean.class);
        // The id and quantity come from the order line and override whatever the parsed JSON held.
        this.product.setId(partProduct.getProductId());
        this.product.setQuantity(partProduct.getQuantity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; init runs in onViewCreated once the view exists.
        View view = inflater.inflate(R.layout.frag_shop_detail_product, null);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }
}
