package com.obdenex.user.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evneto.expandrecyclerview.adapter.RecyclerViewAdapter
import com.evneto.expandrecyclerview.adapter.RecyclerViewViewHolder
import com.evneto.expandrecyclerview.adapter.RecyclerViewSingleTypeProcessor
import com.dradavel.ciara.manager.JsonManager
import com.obdenex.R
import com.obdenex.common.base.activity.BaseCyyActivity
import com.obdenex.common.manager.ImageLoader
import com.obdenex.databinding.ActUserRateLevelRuleActivityBinding
import com.obdenex.manager.AppPreferences
import com.obdenex.user.dto.UserRateLevelRuleRsp
import com.m7.imkfsdk.utils.statusbar.StatusBarUtils
import app.rating.RatingTableAdapter
import recycler.layout.RecyclerViewLayouts

class UserRateLevelRuleActivity : BaseCyyActivity() {

    private lateinit var binding: ActUserRateLevelRuleActivityBinding
    private var rateRule: UserRateLevelRuleRsp? = null
    private var starRatingList: MutableList<UserRateLevelRuleRsp.StarRatingListData>? = null
    private var detailAdapter: RatingTableAdapter? = null
    private lateinit var starLevelAdapter: RecyclerViewAdapter<UserRateLevelRuleRsp.StarRatingListData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActUserRateLevelRuleActivityBinding.inflate(layoutInflater)
        setContentView(this.binding.root)

        StatusBarUtils.setColor(
            this@UserRateLevelRuleActivity,
            ContextCompat.getColor(context, R.color.colorPrimaryDark)
        )

        initViews()
        initEvents()

        loadRules()
    }

    private fun loadRules() {
        rateRule = AppPreferences.getInstance(context).userRateLevelInfo
        val scoringInstructionData = JsonManager.getObject(
            rateRule?.scoringInstruction,
            UserRateLevelRuleRsp.ScoringInstructionData::class.java
        )

        starRatingList = scoringInstructionData?.starRatingList
        starLevelAdapter.setData(starRatingList)

        binding.tvRateRuleInfo.text = scoringInstructionData?.scoringItemsMsg

        val list = scoringInstructionData?.ratingDetailList
        if (list.isNullOrEmpty()) {
            binding.tbRule.visibility = View.GONE
            return
        }

        detailAdapter = RatingTableAdapter(context, list)
        binding.tbRule.setAdapter(detailAdapter)

        binding.tbRule.visibility = View.VISIBLE
    }

    private fun setupStarLevelList() {
        RecyclerViewLayouts.setLinearLayout(binding.rvRateStar, 1)

        starRatingList = ArrayList()
        starLevelAdapter = RecyclerViewAdapter(
            context,
            starRatingList,
            R.layout.item_user_rate_level_rule_star,
            object : RecyclerViewSingleTypeProcessor<UserRateLevelRuleRsp.StarRatingListData> {
                override fun onBindViewHolder(
                    holder: RecyclerViewViewHolder?,
                    i: Int,
                    item: UserRateLevelRuleRsp.StarRatingListData
                ) {
                    val ivIcon = holder?.getView<ImageView>(R.id.iv_icon)
                    val tvName = holder?.getView<TextView>(R.id.tv_name)
                    val tvScore = holder?.getView<TextView>(R.id.tv_score)

                    ImageLoader.loadImageWithPlaceholder(context, ivIcon, item.iconUrl,
                        R.drawable.ic_user_ratting_level_default)
                    tvName?.text = item.name
                    tvScore?.text = item.scoreRange
                }
            })
        binding.rvRateStar.adapter = starLevelAdapter
    }


    override fun initViews() {
        binding.titleLayoutBinding.centerTitle.text = "等级规则"
        binding.titleLayoutBinding.root.setBackgroundResource(R.color.colorPrimaryDark)
        setupStarLevelList()
    }

    override fun initEvents() {
        binding.titleLayoutBinding.leftTools.setOnClickListener {
            finish()
        }
    }


}
