package com.obdenex.user.dto

/**
 * 用户评级规则信息响应
 *
 */
class UserRateLevelRuleRsp {

    /**
     * 总分
     */
    var totalScore: Double? = null

    /**
     * 星级评分
     */
    var starRating: String? = null

    /**
     * 评级说明
     */
    var scoringInstruction: String? = null

    class ScoringInstructionData {
        /**
         * 评级明细列表
         */
        var ratingDetailList: MutableList<RatingDetailListData>? = null

        /**
         * 星级评分列表
         */
        var starRatingList: MutableList<StarRatingListData>? = null

        /**
         * 计分项备注
         */
        var scoringItemsMsg: String? = null

    }

    class RatingDetailListData {
        /**
         * 计分项
         */
        var item: String? = null

        /**
         * 积分
         */
        var score: String? = null

        /**
         * 得分计算
         */
        var scoreCalc: String? = null

    }

    class StarRatingListData {
        /**
         * ICON_URL
         */
        var iconUrl: String? = null

        /**
         * NAME
         */
        var name: String? = null

        /**
         * SCORE_RANGE
         */
        var scoreRange: String? = null

    }

}
