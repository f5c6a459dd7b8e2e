package com.telnozo.activity.sdk.component.answer;

import com.telnozo.activity.sdk.ReqApi;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.dto.SdkPage;
import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import com.telnozo.activity.sdk.component.answer.dto.AnswerReportVO;
import com.telnozo.activity.sdk.component.answer.dto.AnswerResult;
import com.telnozo.activity.sdk.component.answer.dto.AnswerStart;
import com.telnozo.activity.sdk.component.answer.dto.AnswerStartResult;
import com.telnozo.activity.sdk.component.answer.dto.QuestionDTO;
import com.telnozo.activity.sdk.component.answer.dto.SubmitAnswer;
import com.telnozo.activity.sdk.component.answer.dto.SubmitResult;

import java.util.List;

/**
 * 答题接口
 */
public interface AnswerApi extends ReqApi {
    /**
     * 开始答题，出题
     */
    AnswerStartResult startRandom(AnswerStart request);

    /**
     * 提交一题的答案
     */
    SubmitResult submit(SubmitAnswer request);

    /**
     * 答题结果
     */
    AnswerResult result(Long examId, List<QuestionDTO> questions);

    /**
     * 答题数据
     */
    SdkPage<AnswerReportVO> findReportPage(SdkContext ctx, SdkPageQuery query);

    /**
     * 导出答题数据到响应
     */
    void findReportPageExport(SdkContext ctx, SdkPageQuery query) throws Exception;
}
