/*
 * Bottom dialog that offers two numbers, a direct one and a virtual one, and passes the tapped
 * number to a PhoneSelectListener. The setters only store values and the labels are written in
 * initData, so a phone set after that does not show. The listener is read at tap time. Tapping a
 * number leaves the dialog open; only the cancel row calls dismiss.
 */
package com.obdenex.task.ui.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obdenex.common.widget.BaseBottomDialogFragment
import com.obdenex.databinding.DialogTaskCarOwnerPhoneSelectorBinding

class TaskCarOwnerPhoneSelectorDialog : BaseBottomDialogFragment() {
    private lateinit var binding: DialogTaskCarOwnerPhoneSelectorBinding

    /**
     * A null number shows as an empty label suffix, and a tap on its row then does nothing.
     */
    private var callPhone: String? = null
    private var virtualPhone: String? = null
    private var callListener: PhoneSelectListener? = null

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onCallClicked(view: View) {
        callPhone?.let { callListener?.onCallPhoneSelected(it) }
    }

    private fun onVirtualClicked(view: View) {
        virtualPhone?.let { callListener?.onVirtualPhoneSelected(it) }
    }

    override fun initData() {
        binding.tvOrigin.text = "呼叫客户号码 ${callPhone.orEmpty()}"
        binding.tvVirtual.text = "虚拟号码 ${virtualPhone.orEmpty()}"
    }

    override fun initListener() {
        binding.tvCancel.setOnClickListener { onCancelClicked(it) }
        binding.tvOrigin.setOnClickListener { onCallClicked(it) }
        binding.tvVirtual.setOnClickListener { onVirtualClicked(it) }
    }

    fun setCallPhone(phone: String?) {
        callPhone = phone
    }

    fun setVirtualPhone(phone: String?) {
        virtualPhone = phone
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is inflated with no parent and super's result is discarded. binding is
        // lateinit, so nothing may read it before this runs.
        binding = DialogTaskCarOwnerPhoneSelectorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Both !! throw if the fragment has no dialog window. The window is pinned to the bottom
        // edge at full width and sized to its content.
        dialog!!.window!!.apply {
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    fun setCallListener(listener: PhoneSelectListener?) {
        callListener = listener
    }

    interface PhoneSelectListener {
        fun onCallPhoneSelected(phone: String)
        fun onVirtualPhoneSelected(phone: String)
    }
}
