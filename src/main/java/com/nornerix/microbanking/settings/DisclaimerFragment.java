/*
 * Shows a privacy-policy and loan-terms screen in a fragment that also acts as a MainContract.View
 * for a MainPresenter. When the view is created, it renders the text at once if
 * TmkSharedPreferences already holds a bank name. Otherwise it shows a progress dialog, asks the
 * presenter for user details, and renders once the presenter calls back with success or an error.
 * Rendering builds a policy string and picks one of two BankRates sets by keywords in
 * Constant.BANK. It then fills a loan-terms template with those rates and with the bank name after
 * company abbreviations are spelled out, and writes the results into two TextViews. The remaining
 * view callbacks have empty bodies.
 */
package com.nornerix.microbanking.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.main.MainContract;
import com.nornerix.microbanking.main.MainPresenter;
import com.nornerix.microbanking.main.home.model.BankingService;
import com.nornerix.microbanking.model.AccountDetail;
import com.nornerix.microbanking.model.BalanceResponse;
import com.nornerix.microbanking.model.BeneficiaryDetail;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.model.ServiceDetail;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.Details;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.CustomProgressDialogFragment;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class DisclaimerFragment extends Fragment implements MainContract.View {

    /**
     * Preference store read for the bank name both when deciding whether to fetch user details and
     * when choosing the name placed in the loan text.
     */
    TmkSharedPreferences preferences;
    /**
     * Database session taken from the application object and handed to the presenter; this
     * fragment never queries it directly.
     */
    DaoSession daoSession;
    /**
     * Built in onCreateView with this fragment as its view, so the presenter's results come back
     * through the MainContract.View callbacks below; setPresenter can replace it afterwards.
     */
    MainContract.Presenter presenter;
    /**
     * The first view receives the general policy text; the second receives the rate, eligibility
     * and consent text with the bank name filled in.
     */
    TextView tvEULAtext,tvEULAtext2;
    /**
     * Held so hideProgress can dismiss the dialog that showProgress opened; it stays null when no
     * dialog was ever shown or creating one threw.
     */
    CustomProgressDialogFragment customProgressDialogFragment;

    /**
     * Builds the layout, wires the presenter, and either renders the text immediately or starts a
     * user-details fetch whose callback renders it later. Both TextViews must be looked up before
     * either branch runs, because showPrivacyPolicyDetails writes into them and would fail on a
     * null field.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here (false), since the fragment manager
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_disclaimer, container, false);
        tvEULAtext = view.findViewById(R.id.tvEULAtext);
        tvEULAtext2 = view.findViewById(R.id.tvEULAtext2);

        // Requires the host activity to be present and its Application to be a
        // MoboScanApplication; otherwise the cast or getActivity() call fails.
        daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());

        // The presenter needs the session and preferences set on the lines above, so this
        // construction must stay after them.
        presenter = new MainPresenter(this, daoSession, preferences);

        // A missing bank name is the only trigger for a network round trip; with a stored name, no
        // dialog is shown and the text appears synchronously.
        if (preferences.getBankName()==null)
        {
            // Opened before the request so the dialog covers the wait; the title and message
            // arguments are ignored by showProgress.
            showProgress("", "");
            // The result returns through onAccountDetailsFetchSuccess or showErrorMsg, and both of
            // those dismiss the dialog and render the text, so the screen is filled either way.
            presenter.getUserDetails();
        }else {
            // Bank name already known, so the text is rendered now, before the view is even
            // returned.
            showPrivacyPolicyDetails();
        }

        // By this point the TextViews may already hold their text (stored-name branch) or still be
        // empty while the fetch is pending.
        return view;
    }

    /**
     * Adds nothing beyond the superclass; all setup, including filling the text, already happened
     * in onCreateView.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Balance results are not used on this screen.
     */
    @Override
    public void onBalanceFetched(BalanceResponse balanceResponse) {

    }

    /**
     * Service lists are not used on this screen.
     */
    @Override
    public void onServicesFetched(ArrayList<ServiceDetail> serviceDetails) {

    }

    /**
     * Account lists are not used on this screen.
     */
    @Override
    public void onAccountsFetched(ArrayList<AccountDetail> accountDetails) {

    }

    /**
     * Beneficiary lists are not used on this screen.
     */
    @Override
    public void onBeneficiariesFetched(ArrayList<BeneficiaryDetail> beneficiaryDetails) {

    }

    /**
     * Notice results are not used on this screen.
     */
    @Override
    public void onNoticeRetrieved() {

    }

    /**
     * User name and number are not shown on this screen.
     */
    @Override
    public void setUpUserDetails(String name, String num) {

    }

    /**
     * The user account string is not shown on this screen.
     */
    @Override
    public void setUpUserAccount(String userAccount) {

    }

    /**
     * Success path of the fetch started in onCreateView; the Details object itself is not read,
     * and the bank name is read again from preferences inside showPrivacyPolicyDetails.
     */
    @Override
    public void onAccountDetailsFetchSuccess(Details details) {
        // Dismissed first so the dialog does not stay over the rendered text.
        hideProgress();
        showPrivacyPolicyDetails();
    }

    /**
     * Login banner data is not used on this screen.
     */
    @Override
    public void showLoginBanner(List<String> details) {

    }

    /**
     * Banking service lists are not used on this screen.
     */
    @Override
    public void setUpBankingService(List<BankingService> bankingService) {

    }

    /**
     * Builds both texts and sets them on the two TextViews, so it must run only after onCreateView
     * has assigned those fields. Each call rebuilds every string from scratch, so calling it twice
     * yields the same output for the same bank name and Constant.BANK.
     */
    private void showPrivacyPolicyDetails()
    {
        // A fresh preferences instance is used here, so the bank-name lookup below reads whatever
        // is stored at render time, including a value saved after onCreateView's check.
        preferences = new TmkSharedPreferences(getContext());
        String privacyPolicy = "We, Bluepeak Softworks Inc. (BSI), developed this "+getResources().getString(R.string.app_name)+" and are committed towards protecting the privacy of our customers using policies regarding the collection, usage, and disclosure of the information provided to the customer.\n" +
                "\n" +
                "This page is used to inform Mobile application users/Website visitors regarding our policies with the collection, use, and disclosure of Personal Information if anyone decided to use our Service.\n" +
                "\n" +
                "If you choose to use our Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that we collect is used for providing and improving the Service. \n" +
                "\n" +
                "We do not disclose this information to any other providers and do not use these data for any other purpose other than specified on the mobile application. However, we will disclose this information in case of legal proceedings and if requested by the legal entity.\n" +
                "\n" +
                "On using our services, we will ask you for certain information to identify you and provide services according to your need.\n" +
                "\n" +
                "Your personal information will be used to identify you, provide custom services and contact you in case we require to get in touch with you directly. Custom service includes, but not limited to, custom messages including Birthday wishes, push notification, track your location, responding to your queries.\n" +
                "\n" +
                "We may include some logging mechanism in the mobile app, with your device and account information to keep track of the application behavior.\n" +
                "\n" +
                "We do not knowingly collect any information of age restricted users for our app and in case of such users, we will notify them regarding the privacy statements and may restrict the users from our application.\n" +
                "\n" +
                "Who is covered under this Policy?\n" +
                "\n" +
                "All-natural persons (\"Covered Persons\"), whose personal information is either collected/ received/ possessed/ stored/ dealt in/ handled by BSI who uses the BFI’s mobile applications, who visit the site https://www.bluepeak.example/ and who provide information to BSI App online, are covered under this Policy.\n" +
                "\n" +
                "Information Collection and Use\n" +
                "\n" +
                "For a better experience, while using our Service, we may require you to provide us with certain personally identifiable information. The information that we request will be retained by us and used as described in this privacy policy.\n" +
                "\n" +
                "The app does use third party services that may collect information used to identify you. This Policy seeks to cover personal information of the Covered Persons provided to BSI as well as any information collected by the server from the visitor's browser/mobile application. The (\"Information\"), i.e. any of the following:\n" +
                "\n" +
                "1. Personal/private information of the Covered Persons\n" +
                "\n" +
                "\"Personal information\" means any information that relates to a natural person, which, either directly or indirectly, in combination with other information available or likely to be available with a body corporate, is capable of identifying such a person.\n" +
                "\n" +
                "2. Sensitive personal data or information\n" +
                "\n" +
                "\"Sensitive personal data or information\" of a person means such personal information which consists of information relating to: -\n" +
                "\n" +
                "\t- financial information such as BFI’s account or other payment instrument details\n" +
                "\n" +
                "\t- Password\n" +
                "\n" +
                "\t- physical, physiological and mental health condition\n" +
                "\n" +
                "\t- Biometric information\n" +
                "\n" +
                "\t- sexual orientation\n" +
                "\n" +
                "\t- medical records and history\n" +
                "\n" +
                "We may also hold information related to our customer’s utilization of our services the use of our mobile app which may include the following:\n" +
                "\n" +
                "\tUser Camera / Gallery Photo\n" +
                "\n" +
                "This feature is used to capture images while filling out KYC documents and updating profile pictures within the app. And also, to use our scan and pay feature of QR payments.\n" +
                "\n" +
                "\tNetwork State and Internet Access\n" +
                "\n" +
                "The application connects to a dedicated API to complete transaction services provided within. It uses these permissions to check if there is any connection to the internet as well as to connect to the internet if not connected.\n" +
                "\n" +
                "\tRead Contacts\n" +
                "\n" +
                "The application accesses the user’s phone contacts to select a contact so that the phone number of contacts could be populated in the Mobile Application instead of having to manually type phone numbers while using various services. Contact information is not stored in the server and is not shared via the internet.\n" +
                "\n" +
                "\tUser SMS\n" +
                "\n" +
                "App is able to send and receive SMS through user’s device to forward transaction request and confirm transaction status respectively whenever there is no internet available. The user bears sent SMS charge based on the tariff of network provider. Receiving SMS is however free of cost to the user.\n" +
                "\n" +
                "\tPrecise Location Permission (non-continuous)\n" +
                "\n" +
                "Certain features like Maps require access to location service to display routes to the institution.\n" +
                "\n" +
                "\n" +
                "The Features of the Policy\n" +
                "\n" +
                "All Information collected shall be used for the relevant lawful purposes:\n" +
                "\n" +
                "(i) Connected with various functions or activities of the BFI’s related to services in which the Covered Person is interested, and/or,\n" +
                "\n" +
                "(ii) To help determine the eligibility of the Covered Persons for the product/services requested/ applied/ shown interest in, and/or,\n" +
                "\n" +
                "(iii) To enable BFI’s for verification and/or process applications, requests, transactions and/or maintain records as per internal/legal/regulatory requirements with regard to the Covered Persons and\n" +
                "\n" +
                "(iv)To provide the Covered Person with the best possible services/products as also to protect interests of BFI’s\n" +
                "\n" +
                "We may also share your Information, without obtaining your prior written consent, with government agencies mandated under the law to obtain information for the purpose of verification of identity, or for prevention, detection, investigation including cyber incidents, prosecution, and punishment of offences, or where disclosure is necessary for compliance of a legal obligation.\n" +
                "\n" +
                "\n" +
                "Log Data\n" +
                "\n" +
                "We want to inform you that whenever you use our Service or in a case of an error in the app we collect data and information (through third party products) on your phone called Log Data. This Log Data may include information such as your device Internet Protocol\n" +
                "\n" +
                "(\"IP\") address, device name, operating system version, the configuration of the app when utilizing our Service, the time and date of your use of the Service, and other statistics.\n" +
                "\n" +
                "Cookies\n" +
                "\n" +
                "Cookies are files with a small amount of data that are commonly used as anonymous unique identifiers. These are sent to your browser from the websites that you visit and are stored on your device's internal memory.\n" +
                "\n" +
                "This Service does not use these \"cookies\" explicitly. However, the app may use third party code and libraries that use \"cookies\" to collect information and improve their services. You have the option to either accept or refuse these cookies and know when a cookie is being sent to your device. If you choose to refuse our cookies, you may not be able to use some portions of this Service.\n" +
                "\n" +
                "Service Providers\n" +
                "\n" +
                "We may employ third-party companies and individuals due to the following reasons:\n" +
                "\n" +
                "\t- To facilitate our Service;\n" +
                "\n" +
                "\t- To provide the Service on our behalf;\n" +
                "\n" +
                "\t- To perform Service-related services; or\n" +
                "\n" +
                "\t- To assist us in analyzing how our Service is used.\n" +
                "\n" +
                "We want to inform users of this Service that these third parties have access to your Personal Information. The reason is to perform the tasks assigned to them on our behalf. However, they are obligated not to disclose or use the information for any other purpose.\n" +
                "\n" +
                "Security\n" +
                "\n" +
                "We value your trust in providing us your Personal Information, thus we are striving to use commercially acceptable means of protecting it. But remember that no method of transmission over the internet, or method of electronic storage is 100% secure and reliable, and we cannot guarantee its absolute security. We may in the future implement encryption of the cookies.\n" +
                "\n" +
                "Other important information\n" +
                "\n" +
                "Information provided by you is retained (for later of the) (i) as long as the purposes for which such data were collected continue. Or (ii) for such a period so as to satisfy legal, regulatory or accounting requirements or to protect BFI’s interests.\n" +
                "\n" +
                "The Covered Persons have authorized the BFI’s  to exchange, share, part with all information related to the details and transaction history of the Covered Persons to its Affiliates / BFI’s / financial institutions / cooperatives / agencies/participation in any telecommunication or electronic clearing network as may be required by law, customary practice, credit reporting, statistical analysis and credit scoring, verification or risk management or any of the aforesaid purposes and shall not hold The BFI’s liable for use or disclosure of this information.\n" +
                "\n" +
                "As regards the information collected from visitors of the mobile applications, website online (\"visitor\"), BSI will use the Information to improve the Covered Person's experience on the site and make subsequent offers to the visitor on products which may be of interest to him / her, if so agreed while giving information.\n" +
                "\n" +
                "Changes to This Privacy Policy\n" +
                "\n" +
                "We may update our Privacy Policy from time to time. Thus, you are advised to review this page periodically for any changes. We will notify you of any changes by posting the new Privacy Policy on this page. The BFI’s also may disclose information about you as permitted or required by law. These changes are effective immediately after they are posted on this page.\n" +
                "\n" +
                "\n" +
                "“Your consent to use XYZ Cooperative Official Mobile Banking Application will adhere to the above-mentioned privacy policy.”";


        // The policy body placed in the first TextView; it ends with the visitor paragraph, while
        // the change-notice section and consent line are appended at the end of the loan text so
        // the two views read as one document. List items are marked with section signs. The
        // company name and its abbreviation in this text can be swapped below, depending on
        // Constant.BANK.
        String newText = "We, Bluepeak Softworks Inc. (BSI), developed this "+getResources().getString(R.string.app_name)+" and are committed towards protecting the privacy of our customers using policies regarding the collection, usage, and disclosure of the information provided to the customer.\n" +
                "\n" +
                "This page is used to inform Mobile application users/Website visitors regarding our policies with the collection, use, and disclosure of Personal Information if anyone decided to use our Service.\n" +
                "\n" +
                "If you choose to use our Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that we collect is used for providing and improving the Service.\n" +
                "\n" +
                "We do not disclose this information to any other providers and do not use these data for any other purpose other than specified on the mobile application. However, we will disclose this information in case of legal proceedings and if requested by the legal entity.\n" +
                "\n" +
                "On using our services, we will ask you for certain information to identify you and provide services according to your need.\n" +
                "\n" +
                "Your personal information will be used to identify you, provide custom services and contact you in case we require to get in touch with you directly. Custom service includes, but not limited to, custom messages including Birthday wishes, push notification, track your location, responding to your queries.\n" +
                "\n" +
                "We may include some logging mechanism in the mobile app, with your device and account information to keep track of the application behavior.\n" +
                "\n" +
                "We do not knowingly collect any information of age restricted users for our app and in case of such users, we will notify them regarding the privacy statements and may restrict the users from our application.\n" +
                "\n" +
                "Who is covered under this Policy?\n" +
                "\n" +
                "All-natural persons (\"Covered Persons\"), whose personal information is either collected/ received/ possessed/ stored/ dealt in/ handled by BSI who uses the BFI’s mobile applications, who visit the site https://www.bluepeak.example/ and who provide information to BSI App online, are covered under this Policy.\n" +
                "\n" +
                "Information Collection and Use\n" +
                "\n" +
                "For a better experience, while using our Service, we may require you to provide us with certain personally identifiable information. The information that we request will be retained by us and used as described in this privacy policy.\n" +
                "\n" +
                "The app does use third party services that may collect information used to identify you. This Policy seeks to cover personal information of the Covered Persons provided to BSI as well as any information collected by the server from the visitor's browser/mobile application. The (\"Information\"), i.e. any of the following:\n" +
                "\n" +
                "1. Personal/private information of the Covered Persons\n" +
                "\n" +
                "\"Personal information\" means any information that relates to a natural person, which, either directly or indirectly, in combination with other information available or likely to be available with a body corporate, is capable of identifying such a person.\n" +
                "\n" +
                "2. Sensitive personal data or information\n" +
                "\n" +
                "\"Sensitive personal data or information\" of a person means such personal information which consists of information relating to: -\n" +
                "\n" +
                "§  - financial information such as BFI’s account or other payment instrument details\n" +
                "\n" +
                "§  - Password\n" +
                "\n" +
                "§  - physical, physiological and mental health condition\n" +
                "\n" +
                "§  - Biometric information\n" +
                "\n" +
                "§  - sexual orientation\n" +
                "\n" +
                "§  - medical records and history\n" +
                "\n" +
                "We may also hold information related to our customer’s utilization of our services the use of our mobile app which may include the following:\n" +
                "\n" +
                "§  User Camera / Gallery Photo\n" +
                "\n" +
                "This feature is used to capture images while filling out KYC documents and updating profile pictures within the app. And also, to use our scan and pay feature of QR payments.\n" +
                "\n" +
                "§  Network State and Internet Access\n" +
                "\n" +
                "The application connects to a dedicated API to complete transaction services provided within. It uses these permissions to check if there is any connection to the internet as well as to connect to the internet if not connected.\n" +
                "\n" +
                "§  Read Contacts\n" +
                "\n" +
                "The application accesses the user’s phone contacts to select a contact so that the phone number of contacts could be populated in the Mobile Application instead of having to manually type phone numbers while using various services. Contact information is not stored in the server and is not shared via the internet.\n" +
                "\n" +
                "§  User SMS\n" +
                "\n" +
                "App is able to send and receive SMS through user’s device to forward transaction request and confirm transaction status respectively whenever there is no internet available. The user bears sent SMS charge based on the tariff of network provider. Receiving SMS is however free of cost to the user.\n" +
                "\n" +
                "§  Precise Location Permission (non-continuous)\n" +
                "\n" +
                "Certain features like Maps require access to location service to display routes to the institution.\n" +
                "\n" +
                "The Features of the Policy\n" +
                "\n" +
                "All Information collected shall be used for the relevant lawful purposes:\n" +
                "\n" +
                "(i) Connected with various functions or activities of the BFI’s related to services in which the Covered Person is interested, and/or,\n" +
                "\n" +
                "(ii) To help determine the eligibility of the Covered Persons for the product/services requested/ applied/ shown interest in, and/or,\n" +
                "\n" +
                "(iii) To enable BFI’s for verification and/or process applications, requests, transactions and/or maintain records as per internal/legal/regulatory requirements with regard to the Covered Persons and\n" +
                "\n" +
                "(iv)To provide the Covered Person with the best possible services/products as also to protect interests of BFI’s\n" +
                "\n" +
                "We may also share your Information, without obtaining your prior written consent, with government agencies mandated under the law to obtain information for the purpose of verification of identity, or for prevention, detection, investigation including cyber incidents, prosecution, and punishment of offences, or where disclosure is necessary for compliance of a legal obligation.\n" +
                "\n" +
                "Log Data\n" +
                "\n" +
                "We want to inform you that whenever you use our Service or in a case of an error in the app we collect data and information (through third party products) on your phone called Log Data. This Log Data may include information such as your device Internet Protocol\n" +
                "\n" +
                "(\"IP\") address, device name, operating system version, the configuration of the app when utilizing our Service, the time and date of your use of the Service, and other statistics.\n" +
                "\n" +
                "Cookies\n" +
                "\n" +
                "Cookies are files with a small amount of data that are commonly used as anonymous unique identifiers. These are sent to your browser from the websites that you visit and are stored on your device's internal memory.\n" +
                "\n" +
                "This Service does not use these \"cookies\" explicitly. However, the app may use third party code and libraries that use \"cookies\" to collect information and improve their services. You have the option to either accept or refuse these cookies and know when a cookie is being sent to your device. If you choose to refuse our cookies, you may not be able to use some portions of this Service.\n" +
                "\n" +
                "Service Providers\n" +
                "\n" +
                "We may employ third-party companies and individuals due to the following reasons:\n" +
                "\n" +
                "§  - To facilitate our Service;\n" +
                "\n" +
                "§  - To provide the Service on our behalf;\n" +
                "\n" +
                "§  - To perform Service-related services; or\n" +
                "\n" +
                "§  - To assist us in analyzing how our Service is used.\n" +
                "\n" +
                "We want to inform users of this Service that these third parties have access to your Personal Information. The reason is to perform the tasks assigned to them on our behalf. However, they are obligated not to disclose or use the information for any other purpose.\n" +
                "\n" +
                "Security\n" +
                "\n" +
                "We value your trust in providing us your Personal Information, thus we are striving to use commercially acceptable means of protecting it. But remember that no method of transmission over the internet, or method of electronic storage is 100% secure and reliable, and we cannot guarantee its absolute security. We may in the future implement encryption of the cookies.\n" +
                "\n" +
                "Other important information\n" +
                "\n" +
                "Information provided by you is retained (for later of the) (i) as long as the purposes for which such data were collected continue. Or (ii) for such a period so as to satisfy legal, regulatory or accounting requirements or to protect BFI’s interests.\n" +
                "\n" +
                "The Covered Persons have authorized the BFI’s  to exchange, share, part with all information related to the details and transaction history of the Covered Persons to its Affiliates / BFI’s / financial institutions / cooperatives / agencies/participation in any telecommunication or electronic clearing network as may be required by law, customary practice, credit reporting, statistical analysis and credit scoring, verification or risk management or any of the aforesaid purposes and shall not hold The BFI’s liable for use or disclosure of this information.\n" +
                "\n" +
                "As regards the information collected from visitors of the mobile applications, website online (\"visitor\"), BSI will use the Information to improve the Covered Person's experience on the site and make subsequent offers to the visitor on products which may be of interest to him / her, if so agreed while giving information.\n" ;


        // The five values are passed to BankRates in constructor order and read back through its
        // getters when the loan text is built; this set is the default.
        BankRates centralBankRate = new BankRates(
                5.0,
                9.09,
                9.0,
                16.0,
                1.0
        );

        // Second rate set, chosen only when Constant.BANK matches the second keyword below.
        BankRates samriddhiBankRate = new BankRates(
                2.0,
                13.01,
                13.01,
                15.0,
                1.0
        );

        // Default choice, so a Constant.BANK that matches neither keyword still gets the first
        // rate set and keeps the policy text unchanged.
        BankRates appliedRate = centralBankRate;

        // Checked in order: a value containing both keywords takes the first branch and keeps the
        // default rates and text.
        if(Constant.BANK.contains("Central")){
            appliedRate = centralBankRate;
        }else if (Constant.BANK.contains("Samriddhi")){
            // This branch also rewrites the company naming in the policy, so rate choice and
            // company naming always change together.
            appliedRate = samriddhiBankRate;
            // replaceAll treats its first argument as a regular expression, so the dot in the full
            // name matches any character. The replacement adds a trailing space, and the
            // abbreviation is replaced separately, which also covers its appearances in
            // parentheses and in phrases such as the app name.
            newText = newText
                    .replaceAll("Bluepeak Softworks Inc.","Riverbend Lending Corp. ")
                    .replaceAll("BSI","RLC");
        }

        // Rates are concatenated as doubles, so whole values print with a decimal, for example
        // 16.0 shows as "16.0 %". The sum after "=" comes from getTotalInterestRate rather than
        // being added here, and the same getLoanInterestRate value is used both as the example
        // base rate and as the minimum APR.
        String loanInformation = "All loan Products : Base Rate + up to "+appliedRate.getMaxProcessingRate()+" %  " +
                "\n" +
                "\n" +
                "(For Example: Base rate is "+appliedRate.getLoanInterestRate()+" %" +
                "  then Annual Percentage Rate would be" +
                " ("+appliedRate.getLoanInterestRate()+"%" +
                " +"+appliedRate.getMaxProcessingRate()+" %" +
                " = "+appliedRate.getTotalInterestRate()+" %)" +
                "  Interest may vary according to loan products)" +
                "\n" +
                "\n" +
                "Loan Tenure:  360 days (shortest, including renewal period) to 360 months  (longest, including renewal period) according to loan Product." +
                "\n" +
                "\n" +
                "Interest Ranging of minimum "+appliedRate.getLoanInterestRate()+"% APR to maximum "+appliedRate.getMaxLoanInterestRate()+"% APR" +
                "\n" +
                "\n" +
                "Processing Fees  of "+appliedRate.getProcessingRate()+" % of loan amount" +
                "\n" +
                "\n" +
                "*APR = Annual Percentage Rate" +
                "\n" +
                "\n" +
                "Eligibility:" +
                "\n" +
                "\n" +
                "1. Resident of Nepal" +
                "\n" +
                "\n" +
                "2. Age above 18 yrs." +
                "\n" +
                "\n" +
                "3. Must have a guarantor" +
                "\n" +
                "\n" +
                "4. Have an income source with tax clearance document" +
                "\n" +
                "\n" +
                "Changes to This Privacy Policy" +
                "\n" +
                "\n" +
                "We may update our Privacy Policy from time to time. Thus, you are advised to review this page periodically for any changes. We will notify you of any changes by posting the new Privacy Policy on this page. The BFI’s also may disclose information about you as permitted or required by law. These changes are effective immediately after they are posted on this page." +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "“Your consent to use XYZ Cooperative Official Mobile Banking Application will adhere to the above-mentioned privacy policy.”" +
                "\n" +
                "\n" +
                "Latest amendments on this document was done on 16th November 2021" +
                "\n" +
                " " +
                "\n";

        // The name that replaces the cooperative placeholder in the consent line of the loan text.
        String bank;

        // When the fetch failed or stored no name, the app name from resources is used instead, so
        // the placeholder is always replaced by some non-null name.
        if(preferences.getBankName()!=null){
            bank = preferences.getBankName();
        }else {
            bank = getResources().getString(R.string.app_name);
        }

        // Spell out abbreviated company suffixes in the bank name
         bank  = bank.replaceAll("Ltd\\.","Limited");
         // The dotted forms must run before the bare ones: for "Sample Bank Ltd." this gives
         // "Sample Bank Limited", whereas replacing "Ltd" first would leave "Sample Bank
         // Limited.". The dots are escaped because replaceAll reads a regular expression.
         bank = bank.replaceAll("LTD\\.","Limited");
         // Matching is case-sensitive, so each casing has its own call; "Limited" produced above
         // contains none of these patterns and is not rewritten again.
         bank = bank.replaceAll("LTD","Limited");
         bank = bank.replaceAll("Ltd","Limited");
         // Same dotted-then-bare order for "Pvt", so "Pvt." becomes "Private" with no stray
         // period; the resulting "Private" matches none of these patterns.
         bank = bank.replaceAll("Pvt\\.","Private");
         bank = bank.replaceAll("PVT\\.","Private");
         bank = bank.replaceAll("PVT","Private");
         bank = bank.replaceAll("Pvt","Private");



        // Only the loan text carries the "XYZ Cooperative" placeholder, in its closing consent
        // line; the expanded bank name replaces every occurrence.
        String bankLoanInformation = loanInformation.replaceAll("XYZ Cooperative",bank);

        // The renamed policy goes in the first view and the bank-specific loan text in the second.
        tvEULAtext.setText(newText);
        tvEULAtext2.setText(bankLoanInformation);

    }

    /**
     * Replaces the presenter created in onCreateView; callbacks still arrive here as long as the
     * new presenter targets this fragment.
     */
    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Both arguments are ignored, and the dialog comes from a shared helper that needs the host to
     * be an AppCompatActivity.
     */
    @Override
    public void showProgress(String title, String msg) {
        // A failure (for example, a failed cast or a missing activity) is printed and swallowed,
        // which leaves the dialog field unchanged so hideProgress has nothing new to dismiss.
        try {
            customProgressDialogFragment = Utility.showCustomDialog((AppCompatActivity) getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call when no dialog was opened, as in the stored-bank-name path, because of the null
     * check.
     */
    @Override
    public void hideProgress() {
        if (customProgressDialogFragment != null) {
            // The state-loss variant lets the dismissal go through even if the callback arrives
            // after the activity has saved its state.
            customProgressDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * The error title and message are not displayed; a failed fetch still renders the full text,
     * with the bank name falling back to the app name.
     */
    @Override
    public void showErrorMsg(String title, String errMsg) {
        hideProgress();
        showPrivacyPolicyDetails();

    }

    /**
     * SMS responses are not used on this screen.
     */
    @Override
    public void showSuccessSms(String response) {

    }

    /**
     * This fragment sets up no toolbar of its own.
     */
    @Override
    public void initToolbar() {

    }

    /**
     * View setup is done in onCreateView instead.
     */
    @Override
    public void initViews() {

    }

    /**
     * Token failures are not handled on this screen.
     */
    @Override
    public void accessTokenFailed(boolean showLockScreen) {

    }

    /**
     * The screen has no input fields to clear.
     */
    @Override
    public void clearFields() {

    }
}
