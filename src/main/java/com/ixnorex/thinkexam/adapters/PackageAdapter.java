/*
 * Binds package items to recycled list rows and formats their prices. getView takes the item at
 * the position, loads its image with Picasso, writes name, validity and test count, then builds
 * the cost and MRP strings with a currency symbol and thousands separators. The two buttons pass
 * the row position back to the hosting activity, which carries out the buy and receipt actions.
 * showPackage is fixed at construction and applies to every row.
 */
package com.ixnorex.thinkexam.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dentacme.academy.R;
import com.ixnorex.thinkexam.activities.BuyPackage;
import com.ixnorex.thinkexam.pojos.PackageResponse;
import com.squareup.picasso.Picasso;

import app.util.UiHelper;

import java.util.ArrayList;

/**
 * Lists the packages of BuyPackage: image, name, validity, test count and price. "Buy Now" (shown
 * only when showPackage is "1") opens the package description; "Receipt" opens the receipt. Both
 * go through BuyPackage, so context must be that activity.
 */
public class PackageAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PackageResponse.PackageDetail> packages;
    /**
     * Compared case-insensitively with "1"; any other value hides every Buy Now button. It must
     * not be null, since getView calls equalsIgnoreCase on it.
     */
    private String showPackage;

    public PackageAdapter(Context context, ArrayList<PackageResponse.PackageDetail> packages, String showPackage) {
        this.context = context;
        this.packages = packages;
        this.showPackage = showPackage;
    }

    public class ViewHolder {
        public ImageView package_image;
        public TextView txt_package_name;
        public TextView txt_package_validity;
        public TextView txt_package_tests;
        public TextView txt_package_cost;
        public TextView txt_package_mrp;
        public TextView btn_package_buy;
        public TextView btn_package_receipt;

        public ViewHolder(View view) {
            package_image = view.findViewById(R.id.package_image);
            txt_package_name = view.findViewById(R.id.txt_package_name);
            txt_package_validity = view.findViewById(R.id.txt_package_validity);
            txt_package_tests = view.findViewById(R.id.txt_package_tests);
            txt_package_cost = view.findViewById(R.id.txt_package_cost);
            txt_package_mrp = view.findViewById(R.id.txt_package_mrp);
            btn_package_buy = view.findViewById(R.id.btn_package_buy);
            btn_package_receipt = view.findViewById(R.id.btn_package_receipt);
        }
    }

    @Override
    public PackageResponse.PackageDetail getItem(int position) {
        return packages.get(position);
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(context).inflate(R.layout.package_list_row, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        PackageResponse.PackageDetail packageDetail = packages.get(position);
        // Picasso loads asynchronously into the holder's ImageView, so on a recycled row this
        // request replaces any load still pending for that view.
        Picasso.get().load(packageDetail.getImage().trim()).into(holder.package_image);
        holder.txt_package_name.setText(packageDetail.getPackageName().trim());
        holder.txt_package_validity.setText("Validity : " + packageDetail.getEndDate().trim());
        holder.txt_package_tests.setText("Total Test : " + packageDetail.getExamCount().trim());

        // Same price text as PackageDescription: "$ " for currency "2", else "₹ ".
        String symbol = packageDetail.getCurrency().trim().equalsIgnoreCase("2") ? "$ " : "₹ ";
        // Whole numbers get grouping separators: cost "12500" shows "₹ 12,500". A value Long
        // cannot parse, such as "99.50", falls to the catch and is shown as given, "₹ 99.50".
        try {
            holder.txt_package_cost.setText(symbol + String.format("%,d", Long.parseLong(packageDetail.getPackageCost().trim())));
        } catch (NumberFormatException e) {
            holder.txt_package_cost.setText(symbol + packageDetail.getPackageCost().trim());
        }
        // Compares the raw trimmed strings, so the MRP line is hidden only when both texts are
        // identical; "500" and "500.00" still show a struck-through MRP.
        if (packageDetail.getPackageCost().trim().equals(packageDetail.getPackageMRP().trim())) {
            holder.txt_package_mrp.setVisibility(View.GONE);
        } else {
            holder.txt_package_mrp.setVisibility(View.VISIBLE);
            try {
                holder.txt_package_mrp.setText(symbol + String.format("%,d", Long.parseLong(packageDetail.getPackageMRP().trim())));
            } catch (NumberFormatException e) {
                holder.txt_package_mrp.setText(symbol + packageDetail.getPackageMRP().trim());
            }
            // The strike-through flag is ORed into the existing paint flags, so other flags
            // already set on the view are kept.
            holder.txt_package_mrp.setPaintFlags(holder.txt_package_mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        UiHelper.applyBoldFont(context, holder.txt_package_name);
        UiHelper.applyRegularFont(context, holder.txt_package_validity);
        UiHelper.applyRegularFont(context, holder.txt_package_tests);
        UiHelper.applyBoldFont(context, holder.txt_package_cost);
        UiHelper.applyRegularFont(context, holder.txt_package_mrp);
        UiHelper.applyMediumFont(context, holder.btn_package_buy);
        UiHelper.applyMediumFont(context, holder.btn_package_receipt);

        // Visibility is set on every bind so a recycled row picks up the current setting.
        holder.btn_package_buy.setVisibility(showPackage.equalsIgnoreCase("1") ? View.VISIBLE : View.GONE);
        // Both lambdas capture the row position and pass that index to the activity, not the
        // package item itself.
        holder.btn_package_buy.setOnClickListener(view -> ((BuyPackage) context).openPackageDescription(position));
        holder.btn_package_receipt.setOnClickListener(view -> ((BuyPackage) context).openReceipt(position));

        return v;
    }
}
