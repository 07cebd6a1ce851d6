package app.meltemex;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.adapters.QuestionReportListAdaptor;
import com.ixnorex.thinkexam.pojos.QuestionReportObject;

import java.util.ArrayList;

/**
 * Shows per-question results from the "questionReportObject" argument. The list can be filtered to
 * all, correct, incorrect or skipped questions.
 */
public class QuestionReportFragment extends Fragment {
	public ListView questionListView;
	public QuestionReportListAdaptor adaptor;
	private QuestionReportObject reportData;
	public RelativeLayout filterLayout;

	/**
	 * holds the selected filter from dialog box change its value on the click
	 * of dialog OK button
	 */
	public int filterIndex = 0;

	/**
	 * holds the changed filter value and change the value of {@link #filterIndex}
	 * with this index value when dialog OK button is clicked
	 */
	public int pendingFilterIndex = 0;

	/** options for the filter dialog box */
	public String[] filterOptions = { "All", "Correct", "Incorrect", "Skip" };
	/**
	 * filteredQuestions and questionLabels are parallel lists that the adapter reads directly.
	 * They are only cleared and refilled, never replaced. Labels keep the original numbering: if
	 * only questions 2 and 5 match, they read "Question No. 2" and "Question No. 5".
	 */
	public ArrayList<QuestionReportObject.SingleQuestionDetail> filteredQuestions = new ArrayList<QuestionReportObject.SingleQuestionDetail>();
	public ArrayList<String> questionLabels = new ArrayList<String>();

	public static QuestionReportObject getReportData(QuestionReportFragment fragment) {
		return fragment.reportData;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.question_report, container, false);
		// The argument must be present, because reportData is dereferenced below when the list is
		// filled.
		reportData = (QuestionReportObject) getArguments().getSerializable(
				"questionReportObject");

		questionListView = (ListView) v.findViewById(R.id.questionreport_list);
		filterLayout = (RelativeLayout) v
				.findViewById(R.id.filterrl_questionreport);
		filterLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder filterBuilder = new AlertDialog.Builder(
						getActivity());
				filterBuilder.setSingleChoiceItems(filterOptions, filterIndex,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The choice is only stored here and takes effect on OK, so Cancel
								// leaves the shown filter unchanged.
								pendingFilterIndex = which;
							}
						});
				filterBuilder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								filterIndex = pendingFilterIndex;
								filteredQuestions.clear();
								questionLabels.clear();
								// Indices follow the filterOptions order. Indices 1 to 3 match
								// studentStatus "r", "w" and "l", trimmed and in any case.
								if (filterIndex == 0) {
									// All is selected.
									for (int i = 0; i < getReportData(
											QuestionReportFragment.this)
											.getData().getDetailArr().size(); i++) {
										filteredQuestions
												.add(getReportData(
														QuestionReportFragment.this)
														.getData().getDetailArr()
														.get(i));
										questionLabels.add("Question No. "
												+ (i + 1));
									}
								} else if (filterIndex == 1) {
									// Correct is selected.
									for (int i = 0; i < getReportData(
											QuestionReportFragment.this)
											.getData().getDetailArr().size(); i++) {
										if ((getReportData(
												QuestionReportFragment.this)
												.getData().getDetailArr()
												.get(i).getStudentStatus()
												.toLowerCase().trim())
												.equalsIgnoreCase("r")) {
											filteredQuestions
													.add(getReportData(
															QuestionReportFragment.this)
															.getData().getDetailArr()
															.get(i));
											questionLabels.add("Question No. "
													+ (i + 1));
										}
									}
								} else if (filterIndex == 2) {
									// Incorrect is selected.
									for (int i = 0; i < getReportData(
											QuestionReportFragment.this)
											.getData().getDetailArr().size(); i++) {
										if ((getReportData(
												QuestionReportFragment.this)
												.getData().getDetailArr()
												.get(i).getStudentStatus()
												.toLowerCase().trim())
												.equalsIgnoreCase("w")) {
											filteredQuestions
													.add(getReportData(
															QuestionReportFragment.this)
															.getData().getDetailArr()
															.get(i));
											questionLabels.add("Question No. "
													+ (i + 1));
										}
									}
								} else if (filterIndex == 3) {
									// Skip is selected.
									for (int i = 0; i < getReportData(
											QuestionReportFragment.this)
											.getData().getDetailArr().size(); i++) {
										if ((getReportData(
												QuestionReportFragment.this)
												.getData().getDetailArr()
												.get(i).getStudentStatus()
												.toLowerCase().trim())
												.equalsIgnoreCase("l")) {
											filteredQuestions
													.add(getReportData(
															QuestionReportFragment.this)
															.getData().getDetailArr()
															.get(i));
											questionLabels.add("Question No. "
													+ (i + 1));
										}
									}
								}
								// Must run after the refill, because the adapter holds these same
								// list objects.
								adaptor.notifyDataSetChanged();
							}
						});
				filterBuilder.setNegativeButton("Cancel", null);
				AlertDialog filterDialog = filterBuilder.create();
				filterDialog.show();
			}
		});
		// All is selected by default
		filterIndex = 0;
		pendingFilterIndex = 0;
		// The lists are fields that outlive the view. Without clearing them, recreating the view
		// would add every question a second time.
		filteredQuestions.clear();
		questionLabels.clear();
		for (int i = 0; i < reportData.getData().getDetailArr().size(); i++) {
			filteredQuestions
					.add(reportData.getData().getDetailArr().get(i));
			questionLabels.add("Question No. " + (i + 1));
		}
		adaptor = new QuestionReportListAdaptor(getActivity(),
				filteredQuestions, questionLabels);
		questionListView.setAdapter(adaptor);
		return v;
	}
}
