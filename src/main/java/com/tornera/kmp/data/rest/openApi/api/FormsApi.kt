/*
 * Sends authenticated calls to a forms service over HTTP: it submits a list of form answers,
 * fetches one stored answer, and requests a presigned URL. Each method builds a RequestConfig with
 * method, path, query and headers. It hands that config, a body and the auth scheme names to the
 * inherited request or jsonRequest, then wraps the raw result in an HttpResponse whose
 * TypedBodyProvider decodes the body by type. Two nested wrapper classes let a bare JSON array
 * travel as a typed request and response body for the submit call.
 */
package com.tornera.kmp.data.rest.openApi.api

import com.tornera.kmp.data.rest.openApi.model.FormID
import com.tornera.kmp.data.rest.openApi.model.FormSubmissionRequest
import com.tornera.kmp.data.rest.openApi.model.FormSubmissionResponse
import com.tornera.kmp.data.rest.openApi.model.PresignedUrlResponse
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.HttpResponse
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.TypedBodyProvider
import org.openapitools.client.infrastructure.map

/**
 * Holds no fields of its own; both constructors only pass their arguments on to ApiClient.
 */
open class FormsApi : ApiClient {

    /**
     * Builds its own client from an optional engine and config hook, and uses JSON_DEFAULT when no
     * Json instance is given.
     */
    constructor(
        baseUrl: String = "https://wf.forms-service.example/v1",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = JSON_DEFAULT,
    ) : super(baseUrl = baseUrl, httpClientEngine = httpClientEngine, httpClientConfig = httpClientConfig, jsonSerializer = jsonSerializer)

    /**
     * Takes an already built HttpClient instead of an engine, config hook and Json argument.
     */
    constructor(
        baseUrl: String,
        httpClient: HttpClient,
    ) : super(baseUrl = baseUrl, httpClient = httpClient)

    @Suppress("UNCHECKED_CAST")
    open suspend fun formsCreateFormsAnswers(formSubmissionRequest: kotlin.collections.List<FormSubmissionRequest>): HttpResponse<kotlin.collections.List<FormSubmissionResponse>> {

        // Scheme names passed to the base client together with requiresAuthentication = true; all
        // three calls use this same single name.
        val localVariableAuthNames = listOf<String>("Auth0HTTPBearer")

        // Wrapping the list gives the JSON body a named serializable type whose custom serializer
        // writes it as a plain array, so two requests become [{...},{...}].
        val localVariableBody = FormsCreateFormsAnswersRequest(formSubmissionRequest)
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.POST,
            "/forms/answers",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // The list body is wrapped for serialization and unwrapped again from the response
        return HttpResponse(jsonRequest(localVariableConfig, localVariableBody, localVariableAuthNames), TypedBodyProvider<FormsCreateFormsAnswersResponse>(typeInfo<FormsCreateFormsAnswersResponse>())).map { value }
    }


    /**
     * GET of one stored answer; both ids go into the path rather than the query.
     */
    open suspend fun formsGetFormsAnswers(targetId: kotlin.String?, formId: kotlin.String?): HttpResponse<FormSubmissionResponse> {

        val localVariableAuthNames = listOf<String>("Auth0HTTPBearer")

        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Placeholders are filled by string templates, so formId "f1" and targetId "t9" give
        // /forms/answers/f1/t9, and a null id is written as the text null.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/forms/answers/{form_id}/{target_id}".replace("{"+"target_id"+"}", "$targetId").replace("{"+"form_id"+"}", "$formId"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        return HttpResponse(request(localVariableConfig, localVariableBody, localVariableAuthNames), TypedBodyProvider(typeInfo<FormSubmissionResponse>()))
    }


    /**
     * GET of a presigned URL; all three arguments are optional query parameters.
     */
    open suspend fun formsGetFormsSignedUrl(formId: FormID?, orderCode: kotlin.String?, question: kotlin.String?): HttpResponse<PresignedUrlResponse> {

        val localVariableAuthNames = listOf<String>("Auth0HTTPBearer")

        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()
            // Only non-null arguments become query entries, and formId is rendered through its
            // toString. For example, formId null, orderCode "A1" and question "q" yield
            // order_code=A1 and question=q with no form_id.
            formId?.apply { localVariableQuery["form_id"] = listOf("$formId") }
            orderCode?.apply { localVariableQuery["order_code"] = listOf("$orderCode") }
            question?.apply { localVariableQuery["question"] = listOf("$question") }

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/forms/signed-url",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        return HttpResponse(request(localVariableConfig, localVariableBody, localVariableAuthNames), TypedBodyProvider(typeInfo<PresignedUrlResponse>()))
    }


    /**
     * Private because only formsCreateFormsAnswers builds it.
     */
    @Serializable(with = FormsCreateFormsAnswersRequest.Companion::class)
    private class FormsCreateFormsAnswersRequest(
        val value: List<FormSubmissionRequest>
    ) {
        companion object : KSerializer<FormsCreateFormsAnswersRequest> {
            private val serializer = ListSerializer(FormSubmissionRequest.serializer())
            /**
             * Reusing the list descriptor makes the wrapper encode and decode exactly like a JSON
             * array of its elements, with no surrounding object.
             */
            override val descriptor: SerialDescriptor = serializer.descriptor
            override fun serialize(encoder: Encoder, obj: FormsCreateFormsAnswersRequest) {
                 serializer.serialize(encoder, obj.value)
            }
            override fun deserialize(decoder: Decoder): FormsCreateFormsAnswersRequest {
                // Decoding reads the array and wraps it, so an empty array gives a wrapper around
                // an empty list.
                return FormsCreateFormsAnswersRequest(
                    serializer.deserialize(decoder)
                )
            }
        }
    }


    /**
     * Decoding target for the submit response; callers only see its value list, which the map in
     * formsCreateFormsAnswers takes out.
     */
    @Serializable(with = FormsCreateFormsAnswersResponse.Companion::class)
    internal class FormsCreateFormsAnswersResponse(
        val value: List<FormSubmissionResponse>
    ) {
        companion object : KSerializer<FormsCreateFormsAnswersResponse> {
            /**
             * Decodes each element of the response array as a FormSubmissionResponse.
             */
            private val serializer = ListSerializer(FormSubmissionResponse.serializer())
            override val descriptor: SerialDescriptor = serializer.descriptor
            override fun serialize(encoder: Encoder, obj: FormsCreateFormsAnswersResponse) {
                 serializer.serialize(encoder, obj.value)
            }
            override fun deserialize(decoder: Decoder): FormsCreateFormsAnswersResponse {
                return FormsCreateFormsAnswersResponse(
                    serializer.deserialize(decoder)
                )
            }
        }
    }
}
