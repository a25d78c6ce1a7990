/*
 * Collects a handwritten signature for a shop order and uploads it as an order asset. onCreate
 * builds the view and its listeners, then reads the workflow JSON and order id from the intent
 * into fields that the upload methods later read. If the first command already has an asset URL,
 * Glide loads that image back onto the pad. Confirm checks the signature, saves it to a file,
 * deletes any existing asset, then uploads the file and finishes with RESULT_OK. Landscape
 * orientation is forced on resume and restore, and released on destroy.
 */
package com.obdenex.shop

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dradavel.ciara.manager.JsonManager
import com.dradavel.ciara.signature.SignatureUtils
import com.obdenex.common.base.activity.BaseCyyActivity
import com.obdenex.databinding.SignatureActivityBinding
import com.obdenex.shop.entity.ShopOrderAssetWorkflowBean
import com.obdenex.shop.manager.ShopOrderAssetManager
import com.obdenex.utils.PictureUtils
import com.obdenex.utils.StringUtils2
import com.obdenex.utils.ToastUtils2
import com.github.gcacace.signaturepad.views.SignaturePad
import java.io.File

/**
 * 商城签名
 */
class ShopOrderSignatureActivity : BaseCyyActivity(), SignaturePad.OnSignedListener {

    private lateinit var binding: SignatureActivityBinding

    /**
     * Holds -1 when the intent has no BUNDLE_ORDER_ID extra.
     */
    private var orderId: Long? = null

    /**
     * Parsed from the WORKFLOW_EXTRA_KEY extra; only its first command is ever read.
     */
    private var workflow: ShopOrderAssetWorkflowBean? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignatureActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        initEvents()

        loadWorkflowFromIntent()
    }

    override fun onResume() {
        super.onResume()
        // Setting this in both onResume and onRestoreInstanceState applies landscape again each
        // time the screen returns.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onPause() {
        super.onPause()
        // Hides the loading dialog if the user leaves while an upload is in progress.
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    private fun loadWorkflowFromIntent() {
        workflow = JsonManager.getObject(intent.getStringExtra(WORKFLOW_EXTRA_KEY), ShopOrderAssetWorkflowBean::class.java)
        orderId = intent.getLongExtra("BUNDLE_ORDER_ID", -1L)
        // The safe calls give null when the workflow, its commands or the asset is missing, so the
        // pad stays blank.
        val url = workflow?.commands?.get(0)?.asset?.url
        if (StringUtils2.isNotEmpty(url)) {
            // 已有签名时回显到签名板
            Glide.with(getContext()).asBitmap().load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, anim: Transition<in Bitmap>?) {
                        binding.signaturePad.setSignatureBitmap(resource)
                    }

                    // Nothing to release: the bitmap is handed to the pad once in onResourceReady.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * 上传图片
     */
    private fun uploadSignatureImage(path: String) {
        val asset = workflow?.commands?.get(0)?.asset
        // An existing asset is deleted first only if its orderId is non-zero; an asset with
        // orderId 0 goes straight to submitSignature.
        if (asset != null && asset.orderId != 0L) {
            ShopOrderAssetManager.deleteOrderAsset(getContext(), orderId!!, asset.id!!, object : ShopOrderAssetManager.ResultCallback {
                override fun onSuccess(url: String?) {
                    submitSignature(path)
                }

                override fun onFailure(e: Exception?) {
                    ToastUtils2.show("上传失败，请重试")
                    hideLoading()
                }
            })
        } else {
            submitSignature(path)
        }
    }

    private fun submitSignature(path: String) {
        // Uploads under the first command and the workflow's parentId with type "ORDER_TASK". On
        // success RESULT_OK tells the caller to refresh; on failure the screen stays open so the
        // user can retry.
        ShopOrderAssetManager.uploadAsset(orderId!!, workflow!!.commands[0], workflow!!.parentId, File(path), "ORDER_TASK",
                object : ShopOrderAssetManager.ResultCallback {
                    override fun onSuccess(url: String?) {
                        setResult(RESULT_OK)
                        ToastUtils2.show("上传成功")
                        hideLoading()
                        finish()
                    }

                    override fun onFailure(e: Exception?) {
                        ToastUtils2.show("上传失败，请重试")
                        hideLoading()
                    }
                })
    }

    /**
     * 保存签名图片后上传
     */
    private fun exportSignatureBitmap() {
        // Writes the pad's current bitmap into the picture directory; the returned path is what
        // gets uploaded.
        val path = PictureUtils.saveBitmapToPictureDir(this, binding.signaturePad.signatureBitmap)!!
        uploadSignatureImage(path)
    }

    override fun initViews() {
        binding.titleLayout.tvRight.visibility = View.VISIBLE
    }

    override fun initEvents() {
        binding.titleLayout.ivToolsLeft.setOnClickListener { view -> finish() }
        binding.titleLayout.tvRight.setOnClickListener { view ->
            binding.signConfirm.isEnabled = false
            binding.signaturePad.isEnabled = true
            binding.signaturePad.clear()
        }
        binding.signConfirm.setOnClickListener { view ->
            showLoadingNotCancel("签名保存中...")
            if (SignatureUtils.isGoodSign(binding.signaturePad.signatureBitmap)) {
                exportSignatureBitmap()
            } else {
                ToastUtils2.show("签名内容不符合要求，请重新签名")
                hideLoading()
            }
        }
        binding.signaturePad.setOnSignedListener(this)
    }

    override fun onStartSigning() {
        binding.signConfirm.isEnabled = true
    }

    override fun onClear() {
    }

    override fun onSigned() {
    }

    companion object {
        /**
         * Intent key for the workflow JSON; the order id uses the literal key "BUNDLE_ORDER_ID".
         */
        const val WORKFLOW_EXTRA_KEY = "BUNDLE_WORKFLOW"
    }
}
