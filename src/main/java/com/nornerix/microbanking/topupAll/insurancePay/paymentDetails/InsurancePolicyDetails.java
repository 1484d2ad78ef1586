/*
 * Policy lookup answer read by the view's setUpInsurancuPolicy: a nested Details with the policy
 * number, holder name and premium, all kept as strings, the premium amount included.
 */
package com.nornerix.microbanking.topupAll.insurancePay.paymentDetails;

/**
 * Answer of an insurance policy lookup.
 */
public class InsurancePolicyDetails {
    private Details details;

    public Details getDetails() {
        return details;
    }

    public static class Details {
        private String policyNumber;
        private String name;
        private String premium;

        public String getPolicyNumber() {
            return policyNumber;
        }

        public String getName() {
            return name;
        }

        public String getPremium() {
            return premium;
        }
    }
}
