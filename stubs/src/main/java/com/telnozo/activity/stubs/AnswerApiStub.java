/*
 * 活动平台的替身（stand-in）：答题组件，记下每次答题与每题的作答，答完给一张抽奖凭证。
 */
package com.telnozo.activity.stubs;

import com.alibaba.excel.EasyExcel;
import com.telnozo.activity.sdk.SdkContext;
import com.telnozo.activity.sdk.common.dto.SdkPage;
import com.telnozo.activity.sdk.common.dto.SdkPageQuery;
import com.telnozo.activity.sdk.common.utils.AssertUtils;
import com.telnozo.activity.sdk.common.utils.NumberUtils;
import com.telnozo.activity.sdk.component.answer.AnswerApi;
import com.telnozo.activity.sdk.component.answer.dto.AnswerReportVO;
import com.telnozo.activity.sdk.component.answer.dto.AnswerResult;
import com.telnozo.activity.sdk.component.answer.dto.AnswerStart;
import com.telnozo.activity.sdk.component.answer.dto.AnswerStartResult;
import com.telnozo.activity.sdk.component.answer.dto.QuestionDTO;
import com.telnozo.activity.sdk.component.answer.dto.QuestionRecordDTO;
import com.telnozo.activity.sdk.component.answer.dto.QuestionVO;
import com.telnozo.activity.sdk.component.answer.dto.SubmitAnswer;
import com.telnozo.activity.sdk.component.answer.dto.SubmitResult;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import javax.servlet.http.HttpServletResponse;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

@Component
public class AnswerApiStub implements AnswerApi {

    @Autowired
    private Platform platform;

    private final AtomicLong ids = new AtomicLong();

    private final Map<Long, Exam> exams = new ConcurrentHashMap<>();

    /**
     * 抽奖凭证 -> 用户
     */
    private final Map<Long, String> tickets = new ConcurrentHashMap<>();

    /**
     * 一次答题
     */
    private static class Exam {
        String user;
        LocalDate day = LocalDate.now();
        long credits;
        Long ticket;
        final Map<String, QuestionRecordDTO> records = new LinkedHashMap<>();

        List<QuestionRecordDTO> answered() {
            return records.values().stream().filter(record -> record.getSubmitTime() != null).collect(Collectors.toList());
        }
    }

    /**
     * 参与一次，出 num 道题，random 时打乱
     */
    @Override
    public AnswerStartResult startRandom(AnswerStart request) {
        Exam exam = new Exam();
        exam.user = platform.user(null);
        exam.credits = platform.takeTurn(exam.user, request.getJoinLimit(), request.getFreeLimit(), request.getCredits());
        List<QuestionDTO> questions = new ArrayList<>(request.getQuestions());
        if (Boolean.TRUE.equals(request.getRandom())) {
            Collections.shuffle(questions);
        }
        AnswerStartResult result = new AnswerStartResult();
        result.setExamId(ids.incrementAndGet());
        result.setQuestions(new ArrayList<>());
        for (QuestionDTO question : questions.subList(0, Math.min(request.getNum(), questions.size()))) {
            QuestionRecordDTO record = new QuestionRecordDTO();
            BeanUtils.copyProperties(question, record);
            record.setOrder(exam.records.size() + 1);
            exam.records.put(question.getId(), record);
            QuestionVO vo = new QuestionVO();
            BeanUtils.copyProperties(question, vo);
            result.getQuestions().add(vo);
        }
        exams.put(result.getExamId(), exam);
        return result;
    }

    /**
     * 每题只能答一次，答案集合相同为答对
     */
    @Override
    public synchronized SubmitResult submit(SubmitAnswer request) {
        QuestionRecordDTO record = exam(request.getExamId()).records.get(request.getQuestionId());
        AssertUtils.isNull(record, "题目不存在");
        AssertUtils.isTrue(record.getSubmitTime() != null, "这道题已经答过了");
        record.setMyAnswer(request.getAnswers());
        record.setSubmitTime(new Date());
        record.setCorrect(request.getAnswers() != null && new HashSet<>(request.getAnswers()).equals(new HashSet<>(record.getAnswer())));
        record.setMyScore(record.getCorrect() ? String.valueOf(record.getScore()) : "0");
        SubmitResult result = new SubmitResult();
        result.setQuestionId(record.getId());
        result.setCorrect(record.getCorrect());
        result.setScore(record.getMyScore());
        result.setAnswer(record.getAnswer());
        result.setExplain(record.getExplain());
        return result;
    }

    /**
     * 汇总一次答题，全部答完时给一张抽奖凭证
     */
    @Override
    public synchronized AnswerResult result(Long examId, List<QuestionDTO> questions) {
        Exam exam = exam(examId);
        List<QuestionRecordDTO> answered = exam.answered();
        long correct = answered.stream().filter(QuestionRecordDTO::getCorrect).count();
        AnswerResult result = new AnswerResult();
        result.setExamId(examId);
        result.setRecords(answered);
        result.setTotalNum((long) exam.records.size());
        result.setCorrectNum(correct);
        result.setErrNum(answered.size() - correct);
        result.setScore(String.valueOf(answered.stream().mapToLong(record -> Long.parseLong(record.getMyScore())).sum()));
        result.setTotalScore(exam.records.values().stream().mapToLong(QuestionDTO::getScore).sum());
        result.setPassRate(rate(correct, exam.records.size()));
        if (answered.size() == exam.records.size()) {
            if (exam.ticket == null) {
                exam.ticket = ids.incrementAndGet();
                tickets.put(exam.ticket, exam.user);
            }
            result.setTicket(exam.ticket);
        }
        return result;
    }

    /**
     * 用掉本用户的一张抽奖凭证
     */
    public boolean useTicket(String user, String ticket) {
        return NumberUtils.isNumeric(ticket) && ticket.length() < 19 && tickets.remove(Long.valueOf(ticket), user);
    }

    @Override
    public SdkPage<AnswerReportVO> findReportPage(SdkContext ctx, SdkPageQuery query) {
        List<AnswerReportVO> rows = report();
        SdkPage<AnswerReportVO> page = new SdkPage<>();
        page.setTotal((long) rows.size());
        int from = Math.min((query.getCurrent() - 1) * query.getPageSize(), rows.size());
        page.setList(rows.subList(from, Math.min(from + query.getPageSize(), rows.size())));
        return page;
    }

    @Override
    public void findReportPageExport(SdkContext ctx, SdkPageQuery query) throws Exception {
        HttpServletResponse response = ctx.getHttpServletResponse();
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setHeader("Content-Disposition", "attachment; filename=answer-report.xlsx");
        EasyExcel.write(response.getOutputStream(), AnswerReportVO.class).sheet("答题数据").doWrite(report());
    }

    /**
     * 每天一行：答题次数、人数、消耗积分、答对率
     */
    private synchronized List<AnswerReportVO> report() {
        Map<LocalDate, List<Exam>> days = exams.values().stream().collect(Collectors.groupingBy(exam -> exam.day, TreeMap::new, Collectors.toList()));
        List<AnswerReportVO> rows = new ArrayList<>();
        days.forEach((day, list) -> {
            AnswerReportVO row = new AnswerReportVO();
            row.setDay(Platform.date(day));
            row.setDateScope(day.toString());
            row.setProjectId(platform.projectId);
            row.setProjectName(platform.projectName);
            row.setJoinNumber((long) list.size());
            row.setJoinPerson(list.stream().map(exam -> exam.user).distinct().count());
            row.setCredits(String.valueOf(list.stream().mapToLong(exam -> exam.credits).sum()));
            List<QuestionRecordDTO> answered = list.stream().flatMap(exam -> exam.answered().stream()).collect(Collectors.toList());
            row.setPassRate(rate(answered.stream().filter(QuestionRecordDTO::getCorrect).count(), answered.size()));
            rows.add(row);
        });
        return rows;
    }

    private Exam exam(Long examId) {
        Exam exam = examId == null ? null : exams.get(examId);
        AssertUtils.isFalse(exam != null && exam.user.equals(platform.user(null)), "答题记录不存在");
        return exam;
    }

    private static String rate(long part, long whole) {
        return NumberUtils.toPlainString(String.valueOf(NumberUtils.percent(part, whole)));
    }
}
