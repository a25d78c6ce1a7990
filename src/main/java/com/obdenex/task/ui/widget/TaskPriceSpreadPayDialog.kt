/*
 * Shows the price spread owed on an order with a QR code to pay it, and polls the server until the
 * order is reported paid. setOrderId or onViewCreated triggers loadPriceSpread, whose callback
 * stores the bean and redraws through updateViews. A CountDownTimer repeats the load and restarts
 * itself while the dialog is visible. A paid response cancels the timer, notifies the PaidListener
 * and switches the views to the paid state. show toggles: calling it on an added dialog dismisses
 * it.
 */
package com.obdenex.task.ui.widget

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.obdenex.task.net.AccountApi
import com.dradavel.ciara.net.HttpManager
import com.dradavel.ciara.util.ScreenUtils
import com.obdenex.R
import com.obdenex.common.base.BaseResponse2
import com.obdenex.common.http.BaseHttpCallback
import com.obdenex.common.manager.ImageLoader
import com.obdenex.databinding.DialogTaskPriceSpreadPayBinding
import com.obdenex.task.dto.TaskPriceSpreadBean
import com.obdenex.utils.CommonUtil
import com.obdenex.utils.ToastUtils2
import retrofit2.Call

class TaskPriceSpreadPayDialog : DialogFragment() {
    private lateinit var binding: DialogTaskPriceSpreadPayBinding

    private var priceSpread: TaskPriceSpreadBean? = null
    private var orderId: String? = null

    private var minHeight = 0

    private val dialogTag = "TaskPriceSpreadPayDialog"

    private var paidListener: PaidListener? = null

    // Reloads the price spread every 30 seconds for 10 minutes
    private val countDownTimer = object : CountDownTimer(10 * 60 * 1000L, 30 * 1000L) {
        // CountDownTimer ticks once as soon as it starts, so each round begins with a reload.
        override fun onTick(millisUntilFinished: Long) {
            loadPriceSpread()
        }
        // Restarting only while visible keeps polling in ten-minute rounds for as long as the
        // dialog is shown. startPolling still refuses once the order is paid.
        override fun onFinish() {
            if (isVisible) {
                startPolling()
            }
        }
    }

    /**
     * The spans cover the last priceStr.length characters, so the formatted template must end with
     * the price. For example, with a 12-character text ending in a 5-character price, both spans
     * cover 7 to 12. Without a context, null is returned.
     */
    private fun buildPriceText(): SpannableString? {
        context?:return null

        val priceStr: String = CommonUtil.formatPrice(context, priceSpread?.totalAmount)
        val priceTxt = String.format(getString(R.string.task_price_spread_price), priceStr)

        return SpannableString(priceTxt).apply {
            val priceColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireActivity(), R.color.ciara_theme));
            val priceSizeSpan = RelativeSizeSpan(1.6f)
            setSpan(priceColorSpan, priceTxt.length - priceStr.length, priceTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(priceSizeSpan, priceTxt.length - priceStr.length, priceTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun loadPriceSpread() {
        // A null or blank order id means no request is sent.
        orderId.isNullOrBlank() && return
        HttpManager.request(context, object : BaseHttpCallback<BaseResponse2<TaskPriceSpreadBean>>() {
            override fun onRequest(): Call<*> {
                return HttpManager.createService(AccountApi::class.java).getPriceSpread(orderId)
            }

            override fun onSuccess(response: BaseResponse2<TaskPriceSpreadBean>?) {
                // The stored bean is replaced even when the data field is null.
                priceSpread = response?.data
                priceSpread?.also {
                    // Every paid response cancels the timer and calls onPaid with the current
                    // order id.
                    if (it.isPaid) {
                        countDownTimer.cancel()
                        paidListener?.onPaid(orderId)
                    }
                }

                if (isHidden) {
                    return
                }
                updateViews()
            }

            // A failure only shows a toast. The timer keeps ticking, so the next tick retries.
            override fun onFailure(e: Exception?) {
                ToastUtils2.show(e?.message)
            }
        })
    }

    private fun updateViews() {
        // Nothing is drawn until the fragment is added and a bean exists.
        isAdded && priceSpread != null || return
        binding.tvSpreadPrice ?: return

        binding.tvSpreadPrice.text = buildPriceText()
        binding.tvReason.text = "${getString(R.string.task_price_spread_reason)}${priceSpread?.reason}"

        // When paid, the fixed success image and success tips are shown. When unpaid, the QR image
        // is loaded from priceSpreadQr and the payment tips are shown.
        priceSpread!!.let {
            if (it.isPaid) {
                binding.ivQrcode.setImageResource(R.drawable.ic_task_price_spread_pay_suc)
                binding.tvPayStatus.visibility = View.VISIBLE
                binding.tvTips.visibility = View.VISIBLE
                binding.tvTips.setText(R.string.task_price_spread_pay_suc_tips)
            } else {
                ImageLoader.loadImage(context, priceSpread?.priceSpreadQr, binding.ivQrcode)
                binding.tvTips.setText(R.string.task_price_spread_tips)
            }
        }
    }

    private fun startPolling() {
        // Polling is skipped only when the bean is known to be paid; with no bean yet, it starts.
        priceSpread?.isPaid == true && return
        countDownTimer.start()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogTaskPriceSpreadPayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countDownTimer.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Width is the screen width less 20 dp on each side. For example, if dip2px gives 60 on a
        // 1080 px screen, the width is 960 px. The transparent window background leaves only the
        // layout's own drawing visible.
        dialog!!.window!!.apply {
            setBackgroundDrawableResource(R.color.transparent)
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = ScreenUtils.getScreenWidth(this@TaskPriceSpreadPayDialog.context) - ScreenUtils.dip2px(this@TaskPriceSpreadPayDialog.context, 20f) * 2
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        minHeight = resources.getDimensionPixelSize(R.dimen.size_160)

        binding.ivClose.setOnClickListener { onCloseClicked(it) }

        // Cached data is drawn first, and a fetch happens only when none was set.
        updateViews()
        if (priceSpread == null) {
            loadPriceSpread()
        }

        startPolling()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        updateViews()
        if (priceSpread == null) {
            loadPriceSpread()
        }
        startPolling()
    }

    /**
     * Setting a bean before showing lets the first draw use it and skips the initial fetch.
     */
    fun setPriceSpread(priceSpreadDTO: TaskPriceSpreadBean) {
        priceSpread = priceSpreadDTO
    }

    fun setOrderId(newOrderId: String?) {
        // A repeated id is ignored. A new id fetches only if no bean is cached yet, so a cached
        // bean stays until a timer tick reloads it.
        if (orderId == newOrderId) {
            return
        }

        orderId = newOrderId
        if (priceSpread == null) {
            loadPriceSpread()
        }
    }

    fun setPaidListener(listener: PaidListener?) {
        paidListener = listener
    }

    fun show(manager: FragmentManager) {
        // Pending transactions run first so that isAdded reflects them before the toggle check.
        manager.executePendingTransactions()

        if (isAdded) {
            dismiss()
            return
        }

        if (!isVisible) {
            // Exceptions from showing are printed and swallowed, leaving the dialog unshown.
            try {
                super.show(manager, dialogTag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    interface PaidListener {
        fun onPaid(orderId: String?)
    }
}
