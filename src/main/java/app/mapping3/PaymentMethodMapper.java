/*
 * Turns the outcome of an earlier payment step into a payment submission. It builds a
 * PaymentRequest from the stored FormState, the form held in the outcome's value and the Money
 * converted to ApiMoney, encodes method-specific details into the payload, and submits it through
 * the payment service API. The kind picks the outcome type, the details class and the
 * ResponseMapper kind applied to the response. Encoding failures are returned as Single.error
 * rather than thrown.
 */
package app.mapping3;

import api.messages.ApiMoney;
import api.messages.PaymentMethodType2;
import api.PaymentRequest;
import basic.BasicOutcome;
import app.card.ListUtils;
import dana.DanaOutcome;
import data.PaymentRepository;
import details.PaymentDetailsFactory;
import endpoint.EndpointOutcome;
import forms.FormHolder;
import gopay.GoPayOutcome;
import model.BasicPaymentDetails;
import model.DanaPaymentDetails;
import model.EndpointPaymentDetails;
import app.payment.FormState;
import model.GoPayPaymentDetails;
import app.payment.Money;
import model.StandardPaymentDetails;
import prepared.PreparedPayment;
import results.Outcome;
import app.dns.PaymentServiceBuilder;
import app.dns.ResponseMapper;
import settings.EndpointSettings;
import shared.TimeUtils;
import standard.StandardOutcome;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

public final class PaymentMethodMapper implements Function {
    /**
     * 0 is the DANA wallet path, 1 standard, 2 GoPay, 3 basic, and any other value the endpoint
     * path; the input must be the outcome type of that path or the cast fails.
     */
    public final int kind;
    public final ResultSource owner;
    /**
     * Fixed at construction and reused for every apply call; request and method feed each
     * PaymentRequest and the ApiMoney conversion.
     */
    public final FormState request;
    public final Money method;

    public PaymentMethodMapper(ResultSource source, FormState request, Money method, int kind) {
        this.kind = kind;
        this.owner = source;
        this.request = request;
        this.method = method;
    }

    @Override
    public final Object apply(Object input) {
        Outcome outcome;
        switch(this.kind) {
            case 0: {
                outcome = (DanaOutcome)input;
                // The DANA and GoPay paths first ask the details factory for prepared data with
                // their payment method type; the standard, basic and endpoint paths skip the
                // factory.
                PreparedPayment prepared = ((PaymentDetailsFactory)this.owner.detailsFactory).create(this.request, PaymentMethodType2.BY_DANA_E_WALLET, this.method);
                FormState outcomeForm = ((FormHolder)outcome.value).form;
                PaymentServiceBuilder serviceBuilder = ((PaymentRepository)this.owner.paymentRepository).paymentService;
                // getClass throws NullPointerException when the repository has no payment service,
                // before any request is built.
                serviceBuilder.getClass();
                ApiMoney apiMoney = TimeUtils.toApiMoney(this.method);
                PaymentRequest paymentRequest = new PaymentRequest(this.request, outcomeForm, apiMoney);
                // DANA and GoPay set the payload on a copy made by the copy constructor and submit
                // that copy; the other paths set it on the request itself.
                PaymentRequest requestCopy = new PaymentRequest(paymentRequest);
                DanaPaymentDetails details = new DanaPaymentDetails();
                details.details = prepared.data;
                try {
                    requestCopy.payload = ListUtils.encode(details);
                }
                catch(IOException ioException) {
                    // An encoding IOException becomes an error Single, so it reaches subscribers
                    // as an error instead of escaping apply.
                    return Single.error(ioException);
                }
                // Each path maps the response with its own ResponseMapper kind: 0 for DANA, 2
                // standard, 4 GoPay, 3 basic and 5 endpoint.
                return serviceBuilder.bus.api.submit(requestCopy).map(new ResponseMapper(serviceBuilder, 0));
            }
            case 1: {
                outcome = (StandardOutcome)input;
                // Throws NullPointerException on a null owner before anything else runs.
                this.owner.getClass();
                FormState outcomeForm = ((FormHolder)outcome.value).form;
                PaymentServiceBuilder serviceBuilder = ((PaymentRepository)this.owner.paymentRepository).paymentService;
                serviceBuilder.getClass();
                ApiMoney apiMoney = TimeUtils.toApiMoney(this.method);
                PaymentRequest paymentRequest = new PaymentRequest(this.request, outcomeForm, apiMoney);
                // The standard details object is encoded as created, with no fields set; the basic
                // path below does the same.
                StandardPaymentDetails details = new StandardPaymentDetails();
                try {
                    paymentRequest.payload = ListUtils.encode(details);
                }
                catch(IOException ioException) {
                    return Single.error(ioException);
                }
                return serviceBuilder.bus.api.submit(paymentRequest).map(new ResponseMapper(serviceBuilder, 2));
            }
            case 2: {
                outcome = (GoPayOutcome)input;
                PreparedPayment prepared = ((PaymentDetailsFactory)this.owner.detailsFactory).create(this.request, PaymentMethodType2.BY_GOPAY, this.method);
                FormState outcomeForm = ((FormHolder)outcome.value).form;
                PaymentServiceBuilder serviceBuilder = ((PaymentRepository)this.owner.paymentRepository).paymentService;
                serviceBuilder.getClass();
                ApiMoney apiMoney = TimeUtils.toApiMoney(this.method);
                PaymentRequest paymentRequest = new PaymentRequest(this.request, outcomeForm, apiMoney);
                PaymentRequest requestCopy = new PaymentRequest(paymentRequest);
                GoPayPaymentDetails details = new GoPayPaymentDetails();
                details.details = prepared.data;
                try {
                    requestCopy.payload = ListUtils.encode(details);
                }
                catch(IOException ioException) {
                    return Single.error(ioException);
                }
                return serviceBuilder.bus.api.submit(requestCopy).map(new ResponseMapper(serviceBuilder, 4));
            }
            case 3: {
                outcome = (BasicOutcome)input;
                this.owner.getClass();
                FormState outcomeForm = ((FormHolder)outcome.value).form;
                PaymentServiceBuilder serviceBuilder = ((PaymentRepository)this.owner.paymentRepository).paymentService;
                serviceBuilder.getClass();
                ApiMoney apiMoney = TimeUtils.toApiMoney(this.method);
                PaymentRequest paymentRequest = new PaymentRequest(this.request, outcomeForm, apiMoney);
                BasicPaymentDetails details = new BasicPaymentDetails();
                try {
                    paymentRequest.payload = ListUtils.encode(details);
                }
                catch(IOException ioException) {
                    return Single.error(ioException);
                }
                return serviceBuilder.bus.api.submit(paymentRequest).map(new ResponseMapper(serviceBuilder, 3));
            }
            default: {
                outcome = (EndpointOutcome)input;
                this.owner.getClass();
                FormState outcomeForm = ((FormHolder)outcome.value).form;
                // The endpoint is read from the settings on every apply call, so each submission
                // uses the value current at that time.
                String endpoint = ((EndpointSettings)this.owner.endpointSettings).current().value();
                PaymentServiceBuilder serviceBuilder = ((PaymentRepository)this.owner.paymentRepository).paymentService;
                serviceBuilder.getClass();
                ApiMoney apiMoney = TimeUtils.toApiMoney(this.method);
                PaymentRequest paymentRequest = new PaymentRequest(this.request, outcomeForm, apiMoney);
                EndpointPaymentDetails details = new EndpointPaymentDetails();
                details.endpoint = endpoint;
                try {
                    paymentRequest.payload = ListUtils.encode(details);
                }
                catch(IOException ioException) {
                    return Single.error(ioException);
                }
                return serviceBuilder.bus.api.submit(paymentRequest).map(new ResponseMapper(serviceBuilder, 5));
            }
        }
    }
}
