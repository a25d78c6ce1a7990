/*
 * Lets the user choose a stagnation point from a paged, location-based list and turn it on or off
 * on the server. Setup inflates the binding, wires the listeners, then builds the adapter, which
 * reads the session's current point and loads page 1. loadStagnationList reads pageIndex and the
 * search text: refresh and search reset pageIndex to 1, load-more increments it, and a failed load
 * rolls it back. mSelectedStagnationPointDTO is shared by the row check icons, the bottom buttons
 * and setStagnationStatus. A successful status change writes the choice to local storage and the
 * session, then closes the screen.
 */
package com.obdenex.setting.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.obdenex.user.net.LoginApi
import com.obdenex.user.dao.UserDao
import app.session.TaskManager
import app.user.LoginSession
import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor
import com.evneto.recyclerviewdecoration.RecyclerViewLinearItemDecoration
import com.dradavel.ciara.manager.JsonManager
import com.dradavel.ciara.net.HttpManager
import com.dradavel.ciara.util.LogUtils
import com.obdenex.R
import com.obdenex.common.base.BaseResponse2
import com.obdenex.common.base.PageResponse
import com.obdenex.common.base.activity.BaseCyyActivity
import com.obdenex.common.http.BaseHttpCallback
import com.obdenex.common.map.MapLocation
import com.obdenex.databinding.ActStagnationBinding
import com.obdenex.setting.event.StagnationPointEvent
import com.obdenex.user.dto.PersonStagnationPointDTO
import com.obdenex.user.dto.UserDTO
import com.obdenex.utils.CommonUtil
import com.obdenex.utils.ToastUtils2
import recycler.layout.RecyclerViewLayouts

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call

class StagnationPointSettingActivity : BaseCyyActivity() {
    private lateinit var binding: ActStagnationBinding
    /**
     * Owned here and handed to the adapter; null until initAdapter runs. It is cleared when page 1
     * loads and appended to on later pages.
     */
    private var stagnationPoints: MutableList<PersonStagnationPointDTO>? = null
    private var adapter: RecyclerViewAdapter<PersonStagnationPointDTO>? = null

    /**
     * Id of the point bound in the session. It survives when the disable button clears
     * mSelectedStagnationPointDTO, so the disable request still has an id to send.
     */
    private var mSelectedId: Long? = null
    /**
     * Current choice. It starts from the session, is toggled by the row check icons and is cleared
     * by disable.
     */
    private var mSelectedStagnationPointDTO: PersonStagnationPointDTO? = null
    /**
     * 1-based page requested by the next load.
     */
    private var pageIndex = 1

    /**
     * Runs from onCreate after the binding exists. It sets the title and gives the list a vertical
     * layout with a 1-size divider.
     */
    override fun initViews() {
        binding.titleLayout.tvTitleCenter.setText(R.string.setting_stagnation)
        RecyclerViewLayouts.setLinearLayout(binding.plvStagnation.contentView, RecyclerView.VERTICAL)
        binding.plvStagnation.contentView.addItemDecoration(
            RecyclerViewLinearItemDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.common_divider))
                .thickness(resources.getDimensionPixelSize(R.dimen.size_1))
                .create()
        )
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActStagnationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must be set before initViews and initEvents touch it. initAdapter goes last
        // because it starts the first request, whose callbacks use both the views and the
        // listeners.
        initViews()
        initEvents()
        initAdapter()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStagnationEvent(event: StagnationPointEvent) {
        // Only actions 1 and 2 are handled; any other action is ignored.
        if (event.action == 1 || event.action == 2) {
            // The selection is re-read before the refresh so rebound rows compare against the
            // updated session point.
            updateSelectedInfo()
            binding.plvStagnation.onRefresh()
        }
    }

    private fun onSearchClick(
        @Suppress("UNUSED_PARAMETER") view: View, activity: StagnationPointSettingActivity
    ) {
        // Resetting to page 1 makes the keyword results replace the list instead of being
        // appended.
        activity.pageIndex = 1
        activity.loadStagnationList()
    }

    private fun onBackClick(
        @Suppress("UNUSED_PARAMETER") view: View, activity: StagnationPointSettingActivity
    ) {
        activity.finish()
    }

    private fun initAdapter() {
        stagnationPoints = mutableListOf()
        adapter = RecyclerViewAdapter<PersonStagnationPointDTO>(
            context,
            stagnationPoints, R.layout.item_stagnation_point,
            object : RecyclerViewSingleTypeProcessor<PersonStagnationPointDTO> {
                // Marks the check icon when the row's id equals the selected id. Tapping the
                // already selected row clears the choice; tapping another row selects it. The
                // whole list is redrawn so the previously checked row loses its mark.
                override fun onBindViewHolder(viewHolder: RecyclerViewViewHolder?, position: Int, itemData: PersonStagnationPointDTO?) {
                    val tvName: TextView? = viewHolder?.getView(R.id.tv_name) as TextView?
                    val tvAddress: TextView? = viewHolder?.getView(R.id.tv_address) as TextView?
                    val tvDistance: TextView? = viewHolder?.getView(R.id.tv_distance) as TextView?
                    val ivCheck: ImageView? = viewHolder?.getView(R.id.iv_check) as ImageView?
                    tvName?.text = itemData?.name
                    tvAddress?.text = itemData?.address
                    if (tvDistance != null) {
                        // The distance goes through CommonUtil.formatDistance and gets a fixed
                        // label in front.
                        tvDistance.text = "距离${CommonUtil.formatDistance(itemData!!.distance)}"
                    }
                    ivCheck?.isSelected = itemData?.id == mSelectedStagnationPointDTO?.id
                    ivCheck?.setOnClickListener {
                        if (mSelectedStagnationPointDTO?.id == itemData?.id) {
                            mSelectedStagnationPointDTO = null
                        } else {
                            mSelectedStagnationPointDTO = itemData
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        )
        binding.plvStagnation.contentView.adapter  = adapter
        // Loads the selection before the first request, so the first bind shows the check and
        // onSuccess can match the first result against it.
        updateSelectedInfo()
        binding.plvStagnation.toLoading()
        loadStagnationList()
    }

    private fun loadStagnationList() {
        // With no location in TaskManager, a toast is shown and no request is sent.
        if (TaskManager.getInstance().locationCallback == null) {
            ToastUtils2.show("请打开定位")
            return
        }
        // Copies the location into a non-null local that the request callback captures.
        val location: MapLocation = TaskManager.getInstance().locationCallback ?: return

        HttpManager.request(this,
            object : BaseHttpCallback<BaseResponse2<PageResponse<PersonStagnationPointDTO>>?>() {
                // The keyword is read when the request is built. Each page holds 20 items.
                override fun onRequest(): Call<*> {
                    val keyword = binding.etSearchKeyword.text.toString()
                    val createService: LoginApi = HttpManager.createService(LoginApi::class.java)
                    return createService.getStagnationList(
                        location.latitude,
                        location.longitude,
                        keyword,
                        pageIndex,
                        20
                    )
                }

                override fun onSuccess(body: BaseResponse2<PageResponse<PersonStagnationPointDTO>>?) {
                    // Page 1 replaces the list, while later pages append. For example, page 3 adds
                    // up to 20 rows after the 40 already shown.
                    if (pageIndex == 1) {
                        stagnationPoints?.clear()
                    }

                    if (body?.data != null && body.data.items != null) {
                        if ((body.data.items != null) && body.data.items.isNotEmpty()) {
                            stagnationPoints!!.addAll(body.data.items)
                        }
                        // The adapter is re-fed only when the response carries an item list.
                        adapter?.setData(stagnationPoints)
                    }

                    binding.plvStagnation.onRefreshComplete()
                    // The empty state appears only when page 1 returns nothing; an empty later
                    // page keeps the existing rows. The bottom action bar hides along with the
                    // list.
                    if (pageIndex == 1 && stagnationPoints!!.isEmpty()) {
                        binding.plvStagnation.toEmpty()
                        binding.llBottom.visibility = View.GONE
                    } else {
                        binding.plvStagnation.toContent()
                        binding.llBottom.visibility = View.VISIBLE
                    }

                    body?.data?.let {
                        // Load-more stays on while more pages exist. With pageCount 3, it stays on
                        // after page 2 and turns off after page 3.
                        binding.plvStagnation.setLoadMoreEnable(it.pageCount > pageIndex)
                    }

                    // Show the nearby rescuer count when the selected point is the first result
                    if ((stagnationPoints!!.isNotEmpty())
                        && (mSelectedStagnationPointDTO != null)
                        && (stagnationPoints!![0].id == mSelectedStagnationPointDTO!!.id)
                    ) {
                        val stagnationPointDTO = stagnationPoints!![0]
                        val rescuerCount: Int = stagnationPointDTO.nearbyRescuerCount
                        // When the first row isn't the selected point, this label keeps its
                        // earlier text.
                        binding.tvNearbyCount.text = "附近人数：$rescuerCount"
                    }
                }

                override fun onFailure(throwable: Exception?) {
                    // The failed page is captured before rolling back, so the view state follows
                    // the page that actually failed.
                    val failedPage = pageIndex
                    if (pageIndex > 1) {
                        // Rolling back makes the next load-more ask for the same page again. If
                        // page 3 fails, pageIndex returns to 2 and the next scroll requests 3
                        // again.
                        pageIndex--
                    }
                    ToastUtils2.show(throwable?.message)
                    binding.plvStagnation.onRefreshComplete()
                    if (failedPage == 1) {
                        binding.plvStagnation.toError()
                        binding.llBottom.visibility = View.GONE
                    } else {
                        binding.plvStagnation.toContent()
                        binding.llBottom.visibility = View.VISIBLE
                    }
                }
            })
    }

    private fun updateSelectedInfo() {
        // The session user's point drives both the selection and mSelectedId.
        mSelectedStagnationPointDTO = LoginSession.getInstance().user.stagnationPointDto
        LogUtils.e("mSelectedStagnationPointDTO", JsonManager.toString(mSelectedStagnationPointDTO))
        mSelectedId = mSelectedStagnationPointDTO?.id

        // The info row is hidden when the address is null or empty. Otherwise it shows
        // "name--address".
        if (mSelectedStagnationPointDTO?.address.isNullOrEmpty()) {
            binding.llStagnationInfo.visibility = View.GONE
        } else {
            binding.tvStagnationAddress.text = "${mSelectedStagnationPointDTO?.name}--${mSelectedStagnationPointDTO?.address}"
            binding.llStagnationInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Sends the status with a point id. The loading dialog stays up until one of the two callbacks
     * hides it.
     */
    private fun setStagnationStatus(status: String) {
        showLoading("")

        HttpManager.request(this,
            object : BaseHttpCallback<BaseResponse2<PersonStagnationPointDTO>>() {
                override fun onRequest(): Call<*> {
                    // The fallback to mSelectedId covers the disable path. onDisableClick clears
                    // the DTO first, so the request carries the session's bound id.
                    var stagnationPointId = if (mSelectedStagnationPointDTO != null) {
                        mSelectedStagnationPointDTO!!.id
                    } else {
                        mSelectedId
                    }
                    val mLoginApi = HttpManager.createService(LoginApi::class.java)
                    return mLoginApi.bindStagnation(stagnationPointId!!, status)
                }

                // The response body is not read. The stored user is found by the session phone,
                // its point is set to the current choice (null after disable), the user is saved
                // back, the session is updated and the screen closes.
                override fun onSuccess(response: BaseResponse2<PersonStagnationPointDTO>?) {
                    val userEntity = UserDao(context).findUser(LoginSession.getInstance().phone)
                    val userDTO = UserDTO().copyRealmObjectToDTO(userEntity)
                    userDTO.stagnationPointDto = mSelectedStagnationPointDTO

                    UserDao(context).update(userDTO.convertToRealmObject())
                    LoginSession.getInstance().user.stagnationPointDto = mSelectedStagnationPointDTO

                    hideLoading()
                    ToastUtils2.show("修改驻点成功！")
                    finish()
                }

                override fun onFailure(throwable: Exception?) {
                    hideLoading()
                    ToastUtils2.show(throwable?.message)
                }
            })
    }

    /**
     * Disable needs a point bound in the session, not a row choice. Clearing the choice means a
     * successful disable stores no point.
     */
    private fun onDisableClick(view: View, activity: StagnationPointSettingActivity) {
        if (activity.mSelectedId == null) {
            ToastUtils2.show("当前没有可停用的驻点")
            return
        }
        activity.mSelectedStagnationPointDTO = null
        activity.setStagnationStatus("DISABLED")
    }

    /**
     * Enable needs a row to be chosen and sends that row's id.
     */
    private fun onEnableClick(view: View?, activity: StagnationPointSettingActivity) {
        if (activity.mSelectedStagnationPointDTO == null) {
            ToastUtils2.show("请选择驻点")
            return
        }
        activity.setStagnationStatus("ENABLED")
    }

    override fun initEvents() {
        binding.titleLayout.ivToolsLeft.setOnClickListener { v: View -> onBackClick(v, this) }
        binding.tvSearch.setOnClickListener { v: View -> onSearchClick(v, this) }

        binding.etSearchKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The clear icon only changes visibility when the text moves between empty and
            // non-empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isEmpty = s.isNullOrEmpty()
                if (isEmpty && binding.ivSearchClear.visibility == View.VISIBLE) {
                    binding.ivSearchClear.visibility = View.GONE
                } else if (!isEmpty && binding.ivSearchClear.visibility == View.GONE) {
                    binding.ivSearchClear.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Clearing the text does not reload the list. The next search or refresh then uses an
        // empty keyword.
        binding.ivSearchClear.setOnClickListener { view: View ->
            binding.etSearchKeyword.setText("")
        }

        binding.plvStagnation.setOnRefreshListener {
            // Refresh restarts from page 1, so onSuccess replaces the list.
            pageIndex = 1
            loadStagnationList()
        }

        binding.plvStagnation.setOnLoadMoreListener {
            // The page is incremented before loading, and onFailure undoes it if the request
            // fails.
            pageIndex++
            loadStagnationList()
        }

        binding.btnOff.setOnClickListener { v -> onDisableClick(v, this) }
        binding.btnOn.setOnClickListener { v -> onEnableClick(v, this) }
    }
}
