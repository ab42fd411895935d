/*
 * Loads one questionnaire from the survey server, builds its question views at run time, records
 * the user's choices or typed answers, and posts them back as JSON. getQuestionList starts the
 * fetch, and the callback parses the reply into mQuestionsBeans. A HANDLER message then runs
 * initDate, which wraps each bean in a Quesition holding four Answer objects, and initView(Page),
 * which inflates the rows. The click listeners and text watchers keep each question's que_state
 * and each option's ans_state up to date. submitOnClickListener reads those states, refuses to
 * send while any question is unanswered, and calls doWriterRepair. The handler then closes the
 * screen or re-enables the button.
 */
package com.zalnetro.cf.activity.user.personal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnetro.cf.R;
import com.zalnetro.cf.activity.BaseActivity;
import com.zalnetro.cf.model.Answer;
import com.zalnetro.cf.model.Page;
import com.zalnetro.cf.model.Quesition;
import com.zalnetro.cf.model.QuestionModel;
import com.zalnetro.cf.model.WendaSubmitModel;
import com.zalnetro.cf.ui.EditTextWithScrollView;
import com.zalnetro.cf.ui.StatusBarUtil;
import com.zalnetro.cf.utils.LogUtils;
import com.zalnetro.cf.utils.OkHttpUtils;
import com.zalnetro.cf.utils.RegularExpressionUtils;
import com.zalnetro.cf.utils.SoftKeyBoardListener;
import com.zalnetro.cf.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QuestionnaireActivity extends BaseActivity {
    @BindView(R.id.back)
    RelativeLayout mBack;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.other)
    RelativeLayout mOther;
    @BindView(R.id.title_shen)
    TextView mTitleShen;
    @BindView(R.id.position_tv)
    TextView mPositionTv;
    @BindView(R.id.statpic)
    ImageView mStatpic;
    @BindView(R.id.refresh)
    TextView mRefresh;
    @BindView(R.id.noData)
    LinearLayout mNoData;
    @BindView(R.id.submit_view)
    Button mSubmitView;

    /**
     * Questionnaire id taken from the launching intent and sent both in the query string and in
     * the submitted model.
     */
    private Long testId;
    /**
     * Raw question beans from the last successful fetch; initView and the option listener index it
     * by question position.
     */
    private List<QuestionModel.BodyBean.ResultBean.QuestionsBean> mQuestionsBeans;
    private QuestionModel mQuestionModel;
    private static final int GET_MTATTENTION_SUCCESS = 1;  //获取问卷成功
    private static final int GET_MTATTENTION_ERROR = -1; //获取问卷失败

    private static final int SUBMIT_MTATTENTION_SUCCESS = 2;  //提交问卷成功
    private static final int SUBMIT_MTATTENTION_ERROR = -2; //提交问卷失败

    private List<QuestionModel.BodyBean.ResultBean.QuestionsBean> dataItems;
    /**
     * Questions built by initDate, in the same order as mQuestionsBeans, so index i refers to the
     * same question in both lists.
     */
    private ArrayList<Quesition> the_quesition_list;
    /**
     * Shared scratch reference: initView and the submit listener each point it at the current
     * question's answers while looping.
     */
    private ArrayList<Answer> the_answer_list;
    private LayoutInflater xInflater;
    private View que_view, ans_view, wenda_ans_view;
    private Page page;
    private LinearLayout test_layout;
    private ArrayList<TextView> textlist2;
    /**
     * Letter labels grouped by question, so textlist.get(i).get(j) is option j of question i; text
     * questions add an empty inner list to keep the indices aligned.
     */
    private ArrayList<ArrayList<TextView>> textlist = new ArrayList<>();
    private WendaSubmitModel mWendaSubmitModel;
    /**
     * Maps a question index to its position in mViewList, for text questions only. For example,
     * with a choice question at 0 and text questions at 1 and 2, the map is {1→0, 2→1}.
     */
    private Map<Integer, Integer> mMap;

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to 0 when the extra is absent.
            testId = intent.getLongExtra("testId", 0);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.bgColor_white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_questionnaire);
        ButterKnife.bind(this);
        xInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mTitle.setText("问卷调查");
        mQuestionsBeans = new ArrayList<>();
        dataItems = new ArrayList<>();
        viewItems = new ArrayList<>();
        // Stays disabled until the questions have been loaded and rendered, so the submit listener
        // never runs before the_quesition_list exists.
        mSubmitView.setEnabled(false);
        getQuestionList();
        mSubmitView.setOnClickListener(new submitOnClickListener(page));
        // Hides the submit button while the soft keyboard is open and shows it again when the
        // keyboard closes.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mSubmitView.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                mSubmitView.setVisibility(View.VISIBLE);
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GET_MTATTENTION_ERROR://失败
                    mDialogUtils.dialogDismiss();
                    // Shows the empty-state view so the user can see that loading failed.
                    mNoData.setVisibility(View.VISIBLE);
                    break;
                case GET_MTATTENTION_SUCCESS://获取问卷成功
                    //移除dialog
                    mDialogUtils.dialogDismiss();
                    //根据数据生成题目
                    initDate();
                    // Enabled only after initDate has built the questions, so submit always finds
                    // a populated list.
                    mSubmitView.setEnabled(true);
                    break;
                case SUBMIT_MTATTENTION_ERROR:
                    mDialogUtils.dialogDismiss();
                    // Re-enables the button after a failed submit so the user can retry.
                    mSubmitView.setEnabled(true);
                    break;
                case SUBMIT_MTATTENTION_SUCCESS:
                    mDialogUtils.dialogDismiss();
                    mSubmitView.setEnabled(true);
                    // On success the confirmation toast is shown and the screen is closed.
                    ToastUtils.showLongToast(QuestionnaireActivity.this, "提交成功");
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void doHttpRequestThreeServices(final String url, FormBody body) {
        // Hides any earlier empty-state view before a new request starts.
        mDialogUtils.dialogShow();
        mNoData.setVisibility(View.GONE);
        OkHttpUtils.doAsyn(QuestionnaireActivity.this, "http://app.example:3589/survey_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String string) {
                // Only the questionnaire query is handled here; replies for other paths are
                // ignored.
                if (url.contains("test/queryTestById.do?")) {  //获取问卷调查条目
                    mQuestionModel = gson.fromJson(string, QuestionModel.class);
                    mQuestionsBeans.clear();
                    // Clears the list before adding, so a repeated fetch replaces the old
                    // questions instead of appending to them.
                    mQuestionsBeans.addAll(mQuestionModel.getBody().getResult().getQuestions());
                    handler.sendEmptyMessage(GET_MTATTENTION_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                // Any failure, whatever the path, is reported as a failure to load the
                // questionnaire.
                handler.sendEmptyMessage(GET_MTATTENTION_ERROR);
            }

            @Override
            public void onTokenOut(String tokenError) {
                // On token expiry every activity is removed before the token-out handling runs.
                removeALLActivity();
                RegularExpressionUtils.tokenOut(QuestionnaireActivity.this, tokenError);
            }
        });
    }

    @Override
    protected void doHttpRequestLockcar(final String url, FormBody body) {

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 加载问卷题目
     */

    private void getQuestionList() {
        if (RegularExpressionUtils.isNetworkConnected(QuestionnaireActivity.this)) { //网络连接
            // Requests the questionnaire by id, e.g. testId 12 gives
            // "test/queryTestById.do?tId=12"; the body is null.
            doHttpRequestThreeServices("test/queryTestById.do?" + "tId=" + testId, null);
        } else {
            // Offline: no request is made, and the empty-state view shows the wifi picture
            // instead.
            mNoData.setVisibility(View.VISIBLE);
            mStatpic.setBackgroundResource(R.drawable.wifi);
        }
    }

    /**
     * 赋值
     */

    private void initDate() {
        ArrayList<Quesition> questtionlist = new ArrayList<Quesition>();
        for (int i = 0; i < mQuestionsBeans.size(); i++) {
            ArrayList<Answer> answerlist = new ArrayList<Answer>();
            // Every question gets exactly four options, A to D, taken from the bean's four answer
            // fields, even when the question is a text question.
            for (int j = 0; j < 4; j++) {
                Answer a_answer = new Answer();
                if (j == 0) {
                    // Options start unselected (0); they are set to 1 only by a click.
                    a_answer.setAns_state(0);
                    a_answer.setAnswer_content(mQuestionsBeans.get(i).getAnswerA());
                } else if (j == 1) {
                    a_answer.setAns_state(0);
                    a_answer.setAnswer_content(mQuestionsBeans.get(i).getAnswerB());
                } else if (j == 2) {
                    a_answer.setAns_state(0);
                    a_answer.setAnswer_content(mQuestionsBeans.get(i).getAnswerC());
                } else if (j == 3) {
                    a_answer.setAns_state(0);
                    a_answer.setAnswer_content(mQuestionsBeans.get(i).getAnswerD());
                }
                answerlist.add(a_answer);
            }
            Quesition q = new Quesition();
            q.setQuesitionId(String.valueOf(mQuestionsBeans.get(i).getQid()));
            q.setType(String.valueOf(mQuestionsBeans.get(i).getType()));
            q.setChooseType(mQuestionsBeans.get(i).getChooseType());  //0的话，表示单选题，1的话，表示多选
            q.setContent(mQuestionsBeans.get(i).getSubject());
            q.setAnswers(answerlist);
            // que_state 0 means not yet answered; submit rejects any question still at 0.
            q.setQue_state(0);
            questtionlist.add(q);
        }
        page = new Page();
        page.setQuesitions(questtionlist);
        // Calls the Page overload, not the lifecycle initView(Bundle).
        initView(page);
    }

    private void initView(Page page) {
        // A fresh map for each build, so indices from an earlier build are not reused.
        mMap = new HashMap<>();
        test_layout = (LinearLayout) findViewById(R.id.lly_test);
        the_quesition_list = (ArrayList<Quesition>) page.getQuesitions();
        // Iterates over the bean list, which matches the_quesition_list in length because initDate
        // built one Quesition per bean.
        for (int i = 0; i < mQuestionsBeans.size(); i++) {
            que_view = xInflater.inflate(R.layout.quesition_layout, null);
            TextView iv_type = (TextView) que_view.findViewById(R.id.iv_type);
            TextView txt_que = (TextView) que_view.findViewById(R.id.txt_question_item);
            LinearLayout add_layout = (LinearLayout) que_view.findViewById(R.id.lly_answer);
            // Type "1" with chooseType 0 is labelled single-choice, type "1" with chooseType 1
            // multiple-choice, and type "0" a question-and-answer item; any other combination
            // leaves the label unset.
            if (the_quesition_list.get(i).getType().equals("1") && the_quesition_list.get(i).getChooseType() == 0) {
                iv_type.setText("(单选)");
            } else if (the_quesition_list.get(i).getType().equals("1") && the_quesition_list.get(i).getChooseType() == 1) {
                iv_type.setText("(多选)");
            } else if (the_quesition_list.get(i).getType().equals("0")) {
                iv_type.setText("(问答)");
            }
            // Numbers questions from 1, e.g. index 0 shows "1." followed by the subject.
            txt_que.setText((i + 1) + "." + mQuestionsBeans.get(i).getSubject());
            the_answer_list = (ArrayList<Answer>) the_quesition_list.get(i).getAnswers();
            // A new label list for each question; it stays empty for text questions so that
            // textlist keeps one entry per question.
            textlist2 = new ArrayList<TextView>();
            // Type 1 gets four clickable option rows; any other type gets a single text box.
            if (mQuestionsBeans.get(i).getType() == 1) {
                for (int j = 0; j < 4; j++) {
                    ans_view = xInflater.inflate(R.layout.answer_layout, null);
                    TextView txt_ans = (TextView) ans_view.findViewById(R.id.txt_answer_item);
                    TextView tv_menu = (TextView) ans_view.findViewById(R.id.tv_menu);
                    if (j == 0) {
                        tv_menu.setText("A");
                    } else if (j == 1) {
                        tv_menu.setText("B");
                    } else if (j == 2) {
                        tv_menu.setText("C");
                    } else if (j == 3) {
                        tv_menu.setText("D");
                    }
                    // Options already marked selected are drawn highlighted and mark their
                    // question answered; after a fresh load every option is 0, so all start plain.
                    if (the_answer_list.get(j).getAns_state() == 1) {
                        the_quesition_list.get(i).setQue_state(1);
                        tv_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_red));
                        tv_menu.setTextColor(getResources().getColor(R.color.bgColor_white));
                    } else {
                        tv_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
                        tv_menu.setTextColor(getResources().getColor(R.color.font_color_dark));
                    }
                    textlist2.add(tv_menu);
                    txt_ans.setText(the_answer_list.get(j).getAnswer_content());

                    //根据奇偶数来改变背景颜色
                    LinearLayout lly_answer_size = (LinearLayout) ans_view.findViewById(R.id.lly_answer_size);
                    // Rows at odd indices (B and D) get a white background; A and C keep the
                    // layout's own background.
                    if (j % 2 != 0) {
                        lly_answer_size.setBackgroundColor(getResources().getColor(R.color.bgColor_white));
                    }
                    // The listener keeps the question index, the option index and this question's
                    // answer list, so a later click updates the right model entries.
                    lly_answer_size.setOnClickListener(new answerItemOnClickListener(i, j, the_answer_list, txt_ans));
                    add_layout.addView(ans_view);
                }
            } else {
                // Each text question keeps its input view in mViewList so that submit can read the
                // typed text later.
                DisasterViewHolder vh = new DisasterViewHolder();
                wenda_ans_view = xInflater.inflate(R.layout.wenda_answer_layout, null);
                vh.answer_view = (EditTextWithScrollView) wenda_ans_view.findViewById(R.id.answer_view);
                add_layout.addView(wenda_ans_view);
                mViewList.add(vh);
                postion.add(i);
                // Records where this question's holder sits in mViewList, the size minus one right
                // after adding.
                mMap.put(i, mViewList.size() - 1);
                // Copied into a final local so the watcher can use the loop index.
                final int finalI = i;
                vh.answer_view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Typing any text marks the question answered; clearing the box back to
                        // empty marks it unanswered again.
                        if (!s.toString().equals("")) {
                            the_quesition_list.get(finalI).setQue_state(1);
                        } else {
                            the_quesition_list.get(finalI).setQue_state(0);
                        }
                    }
                });
            }
            textlist.add(textlist2);
            // Question rows are appended in order under lly_test.
            test_layout.addView(que_view);
        }
    }

    /**
     * 提交
     */

    private void doWriterRepair(final String url, RequestBody body) {
        // The loading dialog is dismissed by whichever message the callback sends.
        mDialogUtils.dialogShow();
        OkHttpUtils.doWriteRepaie(QuestionnaireActivity.this, "http://app.example:3589/survey_system/", url, body, new OkHttpUtils.CallBack() {
            @Override
            public void onFinish(String string) {
                // Success is signalled only for the save-answer path.
                if (url.contains("answer/saveAnswer.do?")) {  //提交答案
                    handler.sendEmptyMessage(SUBMIT_MTATTENTION_SUCCESS);
                }
            }

            @Override
            public void onError(String errStr) {
                handler.sendEmptyMessage(SUBMIT_MTATTENTION_ERROR);
                // The error text is also shown to the user, and the handler re-enables the button.
                onUiThreadToast(errStr);
            }

            @Override
            public void onTokenOut(String tokenError) {
                removeALLActivity();
                RegularExpressionUtils.tokenOut(QuestionnaireActivity.this, tokenError);
            }
        });
    }

    //提交点击事件
    class submitOnClickListener implements View.OnClickListener {
        private Page page;

        public submitOnClickListener(Page page) {
            this.page = page;
        }

        @Override
        public void onClick(View arg0) {
            // Answers are collected in question order and sent only if the loop finishes without
            // returning.
            List<WendaSubmitModel.Answer> mAnswerList = new ArrayList<>();
            for (int i = 0; i < the_quesition_list.size(); i++) {
                the_answer_list = (ArrayList<Answer>) the_quesition_list.get(i).getAnswers();
                // Stops at the first unanswered question and names it by its 1-based number;
                // nothing is sent.
                if (the_quesition_list.get(i).getQue_state() == 0) {
                    Toast.makeText(getApplicationContext(), "您第" + (i + 1) + "题没有答完", Toast.LENGTH_LONG).show();
                    return;
                }
                // Collects the indices of the selected options as comma-separated letters. For
                // example, with options 0 and 2 selected, "0" becomes "A", then "A,2" becomes
                // "A,C".
                String answers = "";
                if (the_quesition_list.get(i).getType().equals("1")) {
                    for (int j = 0; j < the_answer_list.size(); j++) {
                        if (the_answer_list.get(j).getAns_state() == 1) {
                            if (answers.length() == 0) {
                                answers += j;
                            } else {
                                answers += "," + j;
                            }
                            if (answers.contains("0")) {
                                answers = answers.replace("0", "A");
                            }
                            if (answers.contains("1")) {
                                answers = answers.replace("1", "B");
                            }
                            if (answers.contains("2")) {
                                answers = answers.replace("2", "C");
                            }
                            if (answers.contains("3")) {
                                answers = answers.replace("3", "D");
                            }
                        }
                    }
                    // The question id and type go back to ints; both were stored as strings built
                    // from ints in initDate.
                    WendaSubmitModel.Answer mAnmer = new WendaSubmitModel.Answer(Integer.parseInt(the_quesition_list.get(i).getQuesitionId()), answers,
                            Integer.parseInt(the_quesition_list.get(i).getType()), the_quesition_list.get(i).getChooseType());
                    mAnswerList.add(mAnmer);
                } else {
                    // Text answers are read through mMap, which has an entry for every question
                    // that did not take the option branch.
                    WendaSubmitModel.Answer mAnmer = new WendaSubmitModel.Answer(Integer.parseInt(the_quesition_list.get(i).getQuesitionId()),
                            mViewList.get(mMap.get(i)).answer_view.getText().toString(),
                            Integer.parseInt(the_quesition_list.get(i).getType()), the_quesition_list.get(i).getChooseType());
                    mAnswerList.add(mAnmer);
                }
            }
            // Identity, contact and address fields come from the logged-in user held by the base
            // activity.
            mWendaSubmitModel = new WendaSubmitModel(mLoginModel.getUid(), "0",
                    mLoginModel.getNickName(), testId, mLoginModel.getAddress(), "", mAnswerList, mLoginModel.getPhone());
            String jsonString = gson.toJson(mWendaSubmitModel);
            LogUtils.d("jsonString= " + jsonString);

            // Sends the serialized model as a JSON body instead of form fields.
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
            doWriterRepair("answer/saveAnswer.do?", requestBody);
            // Disabled until the handler reports the outcome, which keeps a double tap from
            // posting the same answers twice.
            mSubmitView.setEnabled(false);
        }
    }

    //选择每一个点击某项答案事件
    class answerItemOnClickListener implements View.OnClickListener {
        /**
         * i is the question index and j the option index this row stands for.
         */
        private int i, j;
        /**
         * The answer list of this row's question, captured when the row was built.
         */
        private ArrayList<Answer> the_answer_lists;
        private TextView txt;

        public answerItemOnClickListener(int i, int j, ArrayList<Answer> the_answer_list, TextView txt1) {
            this.i = i;
            this.j = j;
            this.the_answer_lists = the_answer_list;
            this.txt = txt1;
        }

        @Override
        public void onClick(View arg0) {
            // chooseType 1 toggles this option on its own; any other value makes the options
            // behave as radio buttons.
            if (mQuestionsBeans.get(i).getChooseType() == 1) {
                for (int z = 0; z < the_answer_list.size(); z++) {
                    if (the_answer_list.get(z).getAns_state() == 1) {
                        the_quesition_list.get(i).setQue_state(1);
                    } else {
                        the_quesition_list.get(i).setQue_state(0);
                    }
                }
                // Unselected options become selected and highlighted, which marks the question
                // answered.
                if (the_answer_lists.get(j).getAns_state() == 0) {
                    textlist.get(i).get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_red));
                    textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.bgColor_white));
                    the_answer_lists.get(j).setAns_state(1);
                    the_quesition_list.get(i).setQue_state(1);
                } else {
                    textlist.get(i).get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
                    textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.font_color_dark));
                    the_answer_lists.get(j).setAns_state(0);
                    // still answered while another option stays selected
                    boolean anyChosen = false;
                    for (Answer answer : the_answer_lists) {
                        if (answer.getAns_state() == 1) {
                            anyChosen = true;
                        }
                    }
                    the_quesition_list.get(i).setQue_state(anyChosen ? 1 : 0);
                }
            } else {
                // Single choice: option j is selected and highlighted, every other option is
                // cleared, and the question is answered whichever option was clicked.
                for (int z = 0; z < the_answer_lists.size(); z++) {
                    if (z == j) {
                        textlist.get(i).get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_red));
                        textlist.get(i).get(j).setTextColor(getResources().getColor(R.color.bgColor_white));
                        the_answer_lists.get(z).setAns_state(1);
                        the_quesition_list.get(i).setQue_state(1);
                    } else {
                        the_answer_lists.get(z).setAns_state(0);
                        the_quesition_list.get(i).setQue_state(1);
                        textlist.get(i).get(z).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
                        textlist.get(i).get(z).setTextColor(getResources().getColor(R.color.font_color_dark));
                    }
                }
            }
        }
    }

    private List<View> viewItems;
    /**
     * Holders for the text questions' input boxes, in the order they were built; mMap indexes into
     * this list.
     */
    private List<DisasterViewHolder> mViewList = new ArrayList<>();
    /**
     * Question index of each text question, appended in the same order as mViewList.
     */
    private List<Integer> postion = new ArrayList<>();

    /**
     * Holds the input box of one text question.
     */
    public class DisasterViewHolder {
        EditTextWithScrollView answer_view;
    }
}
